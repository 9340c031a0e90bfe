/*
 * Time-of-day arithmetic. It holds fixed unit ratios and helpers that turn clock fields into
 * counts, adding a timezone offset in minutes to the minute field. It also has toLocalTime, which
 * splits a non-negative nanosecond count into hour, minute, second and nanosecond fields, can
 * round the fraction to a step, and clamps at 24:00.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.DoubleMath;

abstract class TimeNumber
{
    public static final int HOURS_PER_DAY    = 24;
    public static final long MINUTES_PER_DAY = HOURS_PER_DAY * 60;
    public static final long SECONDS_PER_DAY = MINUTES_PER_DAY * 60;
    public static final long MILLIS_PER_DAY  = SECONDS_PER_DAY * 1000;
    public static final long MICROS_PER_DAY  = MILLIS_PER_DAY * 1000;
    public static final long NANOS_PER_DAY   = MICROS_PER_DAY * 1000;
    public static final double DOUBLE_SECONDS_PER_DAY  = (double) SECONDS_PER_DAY;
    public static final double DOUBLE_NANOS_PER_DAY    = (double) NANOS_PER_DAY;
    public static final long SECONDS_PER_HOUR = 60 * 60;
    /**
     * 10^9 fits in an int, but declaring it long makes products with int operands widen to long.
     */
    public static final long NANOS_PER_SECOND = 1000000000;
    public static final long SECONDS_PER_MINUTE = 60;
    public static final long NANOS_PER_MINUTE = 60000000000L;
    public static final long NANOS_PER_HOUR = 3600000000000L;
    
    public static int getSeconds(int hour, int minute, int second, int timezone)
    {
        // Computed in int arithmetic; for example, getSeconds(1, 30, 5, -60) = 3600 + (-30)*60 + 5
        // = 1805.
        return hour * 3600 + (minute + timezone) * 60 + second;
    }

    public static int getMillis(int hour, int minute, int second, int nanosecond, int timezone)
    {
        // Integer division truncates the nanoseconds to whole milliseconds; for example, 1,999,999
        // nanoseconds contributes 1.
        return hour * 3600000 + (minute + timezone) * 60000 + second * 1000 + nanosecond / 1000000;
    }
    
    public static long fromFields(int hour, int minute, int second, long nanoseconds, int timezone)
    {
        // The int seconds are widened to long before multiplying by NANOS_PER_SECOND, so the
        // product itself cannot overflow int.
        final long nanosFromFields = getSeconds(hour, minute, second, timezone) * NANOS_PER_SECOND;
        return nanosFromFields + nanoseconds;
    }

    public static LocalTime toLocalTime(long nanoseconds)
    {
        return toLocalTime(nanoseconds, 0);
    }

    public static LocalTime toLocalTime(long nanoseconds, int scale)
    {
        // Negative counts are rejected before any field is split off.
        Assert.isTrue(
            nanoseconds >= 0, 
            "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/TimeNumber.xs:38:9"
        );
        int nanos;
        int second;
        int minute = 0;
        int hour;

        // Peels units from smallest to largest; for example, 3,723,500,000,000 gives nanos
        // 500,000,000, second 3, minute 2 and hour 1.
        nanos = (int) (nanoseconds % NANOS_PER_SECOND);
        nanoseconds = nanoseconds / NANOS_PER_SECOND;
        second = (int) (nanoseconds % SECONDS_PER_MINUTE);
        nanoseconds = nanoseconds / SECONDS_PER_MINUTE;
        minute = (int) (nanoseconds % 60);
        nanoseconds = nanoseconds / 60;
        hour = (int) nanoseconds;

        // A scale of 0, which the one-argument overload passes, leaves nanos unrounded.
        if (scale > 0)
        {
            // Round the fractional part to the given scale and carry over into the larger fields.
            nanos = scale * (int) DoubleMath.round((double) nanos / scale);
            if (nanos == NANOS_PER_SECOND)
            {
                second++;
                nanos = 0;
            }
            if (second == SECONDS_PER_MINUTE)
            {
                minute++;
                second = 0;
            }
            if (minute == 60)
            {
                hour++;
                minute = 0;
            }
        }
        // Anything at or beyond a full day is clamped to 24:00:00.
        if (hour >= HOURS_PER_DAY)
        {
            hour = HOURS_PER_DAY;
            minute = 0;
            second = 0;
            nanos = 0;
        }
        return LocalTime.of(hour, minute, second, nanos);
    }
}
