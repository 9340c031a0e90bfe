package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.PearsonHashing;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Global date-time value: a date and time-of-day together with
 * a time-zone offset in minutes from UTC.
 *
 * <p>
 * Comparing or subtracting two date-times considers only the instant-in-time,
 * so values with different time-zone offsets that represent the same instant are equal.
 * Subtracting two date-times yields a duration as a floating point number of days,
 * where one day is exactly 86,400 seconds.
 * </p><p>
 * Adding date or time durations applies them to the local date and time-of-day,
 * keeping the time-zone offset unchanged.
 * The <code>normalize()</code> operation converts the value to the
 * equivalent instant-in-time as UTC.
 * </p>
 **/
public class GlobalDateTime extends DataValue
{


    /**
     * Date-Time instance fields.
     */
    private int _year;
    /**
     * The seven date and time fields hold the local wall-clock value; _offset says how far that
     * local time is from UTC.
     */
    private int _nano; /* nanoseconds */
    /**
     * A short is wide enough because the factory methods and zone() accept only -840..+840, that
     * is +/-14 hours.
     */
    private short _offset; /* minutes offset from UTC */
    private byte _month;
    private byte _day;
    private byte _hour;
    private byte _minute;
    private byte _second;

    /**
     * Get a thread local global Gregorian calendar.
     *
     * @return A Calendar instance with GMT time-zone.
     */
    static GregorianCalendar threadCalendar()
    {
        // Each thread lazily gets its own GMT calendar, because GregorianCalendar is mutable and
        // is reused by ofMillis and toMillis.
        ThreadLocal<GregorianCalendar> holder = calendarHolder;
        GregorianCalendar cal = holder.get();
        if (cal == null) {
            cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
            holder.set(cal);
        }
        return cal;
    }

    /**
     * This must stay thread-local: sharing one calendar would let concurrent set and get calls
     * corrupt each other's fields.
     */
    private static final ThreadLocal<GregorianCalendar> calendarHolder = new ThreadLocal<>();

    /**
     * The default date-time constant.
     */
    static final GlobalDateTime DEFAULT_GLOBAL_DATE_TIME;


    static {
        // The default value is midnight on 2000-01-01 with a zero offset.
        DEFAULT_GLOBAL_DATE_TIME = GlobalDateTime.of(2000, 1, 1, 0, 0, 0, 0);
    }


    /**
     * The Java Date is read as epoch milliseconds, so the result is always in UTC with offset 0.
     */
    public static GlobalDateTime from(Date javaDate) { return ofMillis(javaDate.getTime()); }

    /**
     * toMillis normalizes to UTC first, so the offset is kept in the instant but not in the Date
     * object.
     */
    public Date toJavaDate() { return new Date(toMillis(this)); }

    public static GlobalDateTime from(OffsetDateTime javaTime)
    {
        // OffsetDateTime allows offsets in seconds up to +/-18 hours, which this class cannot
        // store.
        int offsetSecs = javaTime.getOffset().getTotalSeconds();
        if (offsetSecs % 60 == 0) {
            int offsetMins = offsetSecs / 60;
            // An offset in whole minutes within +/-14 hours keeps the local fields and the offset
            // as given.
            if (offsetMins >= -840 && offsetMins <= +840)
                return of(
                    javaTime.getYear(),
                    javaTime.getMonthValue(),
                    javaTime.getDayOfMonth(),
                    javaTime.getHour(),
                    javaTime.getMinute(),
                    javaTime.getSecond(),
                    javaTime.getNano()
                ).zone(offsetMins);
        }
        // Offsets that are not whole minutes or out of range are converted to UTC.
        javaTime = javaTime.withOffsetSameInstant(ZoneOffset.UTC);
        // Here the value is rebuilt from UTC fields, so it is the same instant with offset 0.
        return GlobalDateTime.of(
            javaTime.getYear(),
            javaTime.getMonthValue(),
            javaTime.getDayOfMonth(),
            javaTime.getHour(),
            javaTime.getMinute(),
            javaTime.getSecond(),
            javaTime.getNano());
    }

    public OffsetDateTime toJavaTime()
    {
        // Minutes are converted to seconds; for example, an offset of -330 becomes -19800 seconds.
        ZoneOffset offset = ZoneOffset.ofTotalSeconds(_offset * 60);
        return OffsetDateTime.of(_year, _month, _day,
            _hour, _minute, _second, _nano, offset);
    }

    /**
     * Private constructor.
     */
    private GlobalDateTime()
    {

    }


    /**
     * Coerce a data value into an optional global date-time value.
     */
    public static GlobalDateTime castOptional(DataValue data)
    {
        // A null input gives null rather than an error.
        return Any_asNullable_data_GlobalDateTime.cast(data);
    }


    /**
     * Coerce a data value into a required global date-time value.
     */
    public static GlobalDateTime castRequired(DataValue data)
    {
        return Any_as_data_GlobalDateTime.cast(data);
    }


    /**
     * Compares two date-time values.
     */
    public static int compare(GlobalDateTime a, GlobalDateTime b)
    {
        return a.compareTo(b);
    }


    /**
     * Compares two date-time values.
     */
    public int compareTo(GlobalDateTime other)
    {
        // Comparison is done through the difference in days as a double, so two values are equal
        // only when that difference is exactly 0.
        double d = minus(other);
        return (d < 0d) ? -1 : (d == 0d) ? 0 : +1;
    }


    /**
     * Compare two date-time objects for equality.
     * <p>
     * For this predicate, two equal date-time values
     * represent the same instant-in-time.
     * Two null values are equal.
     * </p>
     */
    public static boolean equal(GlobalDateTime a, GlobalDateTime b)
    {
        if (a == null || b == null)
            return (a == null) == (b == null);
        else
            return (a.compareTo(b) == 0);
    }


    /**
     * Equal if the other object is a date-time value for the same instant-in-time.
     */
    @Override
    public boolean equals(Object that)
    {
        // This is equality of the instant, so 10:00+01:00 equals 09:00Z even though toString
        // differs.
        return (that instanceof GlobalDateTime)
            && compareTo((GlobalDateTime)that) == 0;
    }


    /**
     * Returns the date-time data type.
     */
    @Override
    public DataType getDataType()
    {
        return BasicType.GLOBAL_DATE_TIME;
    }


    /**
     * Returns the date component value.
     */
    public LocalDate getDate()
    {
        return LocalDate.of(_year, _month, _day);
    }


    /**
     * Returns the day-of-month number {@code 1..31}
     * for the date-time value.
     */
    public int getDay()
    {
        return _day;
    }


    /**
     * Returns the day-of-week number {@code 1..7}
     * for the date-time value.
     */
    public int getDayOfWeek()
    {
        // Shifting the day number by 2 and then taking it mod 7 maps it to 1..7; this assumes
        // DateNumber returns a non-negative count for the dates in use.
        return (int)((DateNumber.fromFields(_year, _month, _day) + 2L) % 7L) + 1;
    }


    /**
     * Returns the day-of-year number {@code 1..366}
     * for the date-time value.
     * A normal calendar year has 365 days, whereas leap-years have 366 days.
     */
    public int getDayOfYear()
    {
        // Subtracting the day number of January 1 of the same year gives a zero-based offset, so
        // adding 1 gives 1 for January 1 and 60 for March 1 in a leap year.
        return (int)(
            DateNumber.fromFields(_year, _month, _day)
             - DateNumber.fromFields(_year, 1, 1)) + 1;
    }


    /**
     * Returns the hour-of-day value {@code 0..23}
     * for the time-of-day represented by this date-time value,
     * according to the time-of-day independent of time-zone considerations.
     */
    public int getHour()
    {
        return _hour;
    }


    /**
     * Returns the minute-of-hour value {@code 0..59}
     * for the time-of-day represented by this date-time value,
     * according to the time-of-day independent of time-zone considerations.
     */
    public int getMinute()
    {
        return _minute;
    }


    /**
     * Returns month value {@code 1..12}.
     */
    public int getMonth()
    {
        return _month;
    }


    /**
     * Returns the nano-of-second value {@code 0..999,999,999}
     * for the time-of-day represented by this date-time value,
     * according to the time-of-day independent of time-zone considerations.
     */
    public int getNano()
    {
        return _nano;
    }


    /**
     * Returns the time-zone offset in minutes from UTC.
     */
    public int getOffset()
    {
        return _offset;
    }


    /**
     * Returns the second-of-minute value {@code 0..59}
     * for the time-of-day represented by this date-time value,
     * according to the time-of-day independent of time-zone considerations.
     */
    public int getSecond()
    {
        return _second;
    }


    /**
     * Returns the time component value.
     */
    public LocalTime getTime()
    {
        return LocalTime.of(_hour, _minute, _second, _nano);
    }


    /**
     * Returns the year number (e.g. 2014) of the date-time value.
     */
    public int getYear()
    {
        return _year;
    }


    /**
     * Compare if this date-time value is greater-than or equal to another.
     */
    public boolean greaterEqual(GlobalDateTime other)
    {
        return compareTo(other) >= 0;
    }


    /**
     * Compare if this date-time value is greater-than another.
     */
    public boolean greaterThan(GlobalDateTime other)
    {
        return compareTo(other) > 0;
    }


    /**
     * The hash code of the string representation of this date-time value normalized to UTC.
     */
    @Override
    public int hashCode()
    {
        // The hash is taken from the string of the UTC-normalized value, so two values that are
        // equals() but have different offsets hash the same.
        return PearsonHashing.hashString(normalize().toString());
    }


    /**
     * Compare if this date-time value is less-than or equal to another.
     */
    public boolean lessEqual(GlobalDateTime other)
    {
        return compareTo(other) <= 0;
    }


    /**
     * Compare if this date-time value is less-than another.
     */
    public boolean lessThan(GlobalDateTime other)
    {
        return compareTo(other) < 0;

    }


    /**
     * The result is second minus first, so it is positive when second is later; the offsets are
     * passed to TimeNumber so the instants are compared.
     */
    public static long millisBetween(GlobalDateTime first, GlobalDateTime second)
    {
        long d1 = DateNumber.fromFields(first._year, first._month, first._day);
        long d2 = DateNumber.fromFields(second._year, second._month , second._day);
        // Whole days are scaled to milliseconds: 86,400,000 per day.
        long millisFirst = (d1 * 86400000L) + TimeNumber.getMillis(first._hour, first._minute, first._second, first._nano, first._offset);
        long millisSecond = (d2 * 86400000L) + TimeNumber.getMillis(second._hour, second._minute, second._second, second._nano, second._offset);
        return millisSecond - millisFirst;
    }


    /**
     * Subtracts a date-time instance from this instance,
     * after normalizing both values to UTC.
     * The result is in units of <code>days</code>, where a day is
     * always assumed to have 86,400 seconds of duration.
     *
     * @param  other to be subtracted from this one.
     * @return elapsed time scaled to <code>days</code>
     */
    public double minus(GlobalDateTime other)
    {
        // Each side that has a non-zero offset is normalized to UTC first, so the final branch
        // only sees two values with offset 0.
        if (_offset != 0) {
            return normalize().minus((other._offset != 0) ? other.normalize() : other);
        } else if (other._offset != 0) {
            return minus(other.normalize());
        } else {
            // Whole seconds and nanoseconds are converted to days separately so the nanoseconds
            // are not lost in long arithmetic; 12 hours gives 0.5.
            return (
                ((DateNumber.fromFields(_year, _month, _day)) * 86400L)
                + (TimeNumber.getSeconds(_hour, _minute, _second, _offset))
                - (
                    ((DateNumber.fromFields(other._year, other._month, other._day)) * 86400L)
                    + (TimeNumber.getSeconds(other._hour, other._minute, other._second, other._offset))
                  )
            )
            / 86400.0 + ((_nano - other._nano) / 86400e9);
        }
    }


    /**
     * Normalize this global date-time value
     * by adjusting the local time-of-day representation
     * so that it is independent of the local time-zone offset.
     */
    public GlobalDateTime normalize()
    {
        // A UTC value is returned as is, without making a copy.
        int off = _offset;
        if (off == 0) {
            return this;
        }
        // Subtracting the offset gives UTC; for example, 10:00 at +60 becomes 09:00 at offset 0.
        off = -off;

        GlobalDateTime dt = plusMinutes(off);
        // plusMinutes keeps the old offset, so the fields are rebuilt here with offset 0.
        return _new1(dt._month, dt._day, (short)0, dt._hour, dt._minute, dt._second, dt._nano, dt._year);
    }


    /**
     * Compare if this date-time value is not equal to another.
     */
    public boolean notEqual(GlobalDateTime other)
    {
        return compareTo(other) != 0;
    }


    /**
     * Returns the current system date-time as a
     * global date-time value.
     */
    public static GlobalDateTime now()
    {
        return ofMillis(System.currentTimeMillis());
    }


    /**
     * Returns a global time value constructed with a zero nanosecond component.
     */
    public static GlobalDateTime of(int year, int month, int day, int hour, int minute, int second)
    {
        return of(year, month, day, hour, minute, second, 0);
    }


    public static GlobalDateTime of(int year, int month, int day, int hour, int minute, int second, int nano)
    {
        // Assert.isTrue fails on any field out of range; day is checked against the real length of
        // the month, so Feb 29 is accepted only in leap years.
        Assert.isTrue(year >= -999999999 && year <= +999999999,  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:249:9");
        Assert.isTrue(month >= 1 && month <= 12,  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:251:9");
        Assert.isTrue(day >= 1 && day <= DateNumber.daysInMonth(year, month),  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:252:9");
        Assert.isTrue(hour >= 0 && hour <= 23,  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:253:9");
        Assert.isTrue(minute >= 0 && minute <= 59,  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:254:9");
        Assert.isTrue(second >= 0 && second <= 59,  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:255:9");
        Assert.isTrue(nano >= 0 && nano <= 999999999,  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:256:9");

        // Every value made by of() is UTC; a non-zero offset has to be set afterwards with zone().
        return _new1((byte)month, (byte)day, (short)0, (byte)hour, (byte)minute, (byte)second, nano, year);
    }


    /**
     * Creates a global date-time instance from a Julian day number.
     */
    public static GlobalDateTime ofJulian(double julian)
    {
        // The Julian day is moved to the DateNumber epoch, and the .5 lines the day up with
        // midnight instead of noon.
        double shiftedJulian = julian - 1721119.5;
        double days = DoubleMath.floor(shiftedJulian);
        // The fraction of the day is rounded to nanoseconds; 0.25 gives 21,600e9, which is 06:00.
        long nanos  = (long)DoubleMath.round((shiftedJulian - days) * 86400e9);
        LocalDate date = DateNumber.toLocalDate((long)days);
        LocalTime time = TimeNumber.toLocalTime(nanos, 1_000_000);
        // Rounding may yield 24:00, which rolls over to the next day.
        if (time.getHour() == 24) {
            date = date.plusDays(1);
            time = LocalTime.of(0, 0, 0);
        }
        return of(date.getYear(), date.getMonth(), date.getDay(),
            time.getHour(), time.getMinute(), time.getSecond(), time.getNano());
    }


    /**
     * Construct a date-time value from milliseconds since 1970-01-01T00:00:00Z.
     *
     * @param millis The instant-in-time to be converted to a date-time value.
     * @return A global date-time value representing the instant-in-time milliseconds.
     */
    public static GlobalDateTime ofMillis(long millis)
    {
        GregorianCalendar cal = threadCalendar();
        // The shared calendar is set from millis and then read back as GMT fields.
        cal.setTimeInMillis(millis);
        return of(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            cal.get(Calendar.SECOND),
            cal.get(Calendar.MILLISECOND) * 1000_000);
    }


    /**
     * Parse a date-time value from an ISO 8601 string of the form
     * <code>[-]yyyy-mm-ddThh:mm[:ss[.s+]](Z|(+|-)hh:mm)</code>.
     * Time-zone offsets are limited to +/-14:00.
     *
     * @param iso8601 The input date-time string.
     *
     * @return The date-time value, or <code>null</code> if not a valid date-time.
     */
    public static GlobalDateTime parse(String iso8601)
    {
        // Any RuntimeException from the parser means the input is invalid, and the method returns
        // null instead of throwing.
        try {
            int year, month, day, hour, minute;
            int second = 0;
            int nano = 0;
            int offsetMins = 0;                                                         // (timezone offset, in minutes, from "Z" -> UTC)

            DateTimeParser p = DateTimeParser.getInstance("GlobalDateTime", iso8601);

            int yearSign = p.lookingAt('-') ? -1 : +1;
            // The year has 4 to 9 digits, and the optional leading minus sign is applied
            // afterwards.
            year  = p.nextNumber(4,9, 0,999_999_999) * yearSign;
                                    p.assertNext('-');
            month = p.nextNumber(2,2, 1,12);
                                    p.assertNext('-');
            day   = p.nextNumber(2,2, 1,DateNumber.daysInMonth(year, month));
                                    p.assertNext('T');
            hour  = p.nextNumber(2,2, 0,23);
                                    p.assertNext(':');
            minute = p.nextNumber(2,2, 0,59);
            if (p.lookingAt(':')) {
                // Seconds are limited to 0..59, so a leap second of 60 is rejected.
                second = p.nextNumber(2,2, 0,(60 - 1));
                if (p.lookingAt('.')) {
                    nano = p.nextNumberN();
                }
            }

            // Z means offset 0; otherwise a +hh:mm or -hh:mm offset is required.
            if (!p.lookingAt('Z')) {
                int sign = -1;
                if (!p.lookingAt('-')) {
                    p.assertNext('+');
                    sign = +1;
                }
                // When the hour is 14, only 00 minutes are allowed, which keeps the offset within
                // +/-840.
                int timeHour = p.nextNumber(2,2, 0,(840 / 60 /* = 14 */));
                                                p.assertNext(':');
                offsetMins  +=  sign  *  ((timeHour * 60)
                                      +  p.nextNumber(2,2, 0,((timeHour != (840 / 60)) ? (60 - 1) : 0)));
            }
            p.assertDone();
            // This goes through _new1 directly, so the Assert checks in of() are not repeated; the
            // parser's limits check the range instead.
            return GlobalDateTime._new1((byte)month, (byte)day, (short)offsetMins, (byte)hour, (byte)minute, (byte)second, (int)nano, year);
        } catch (RuntimeException x) {
            Ignore.valueOf_error(x);
            return (null);
        }
    }


    /**
     * Adds a calendar-day duration (positive or negative)
     * to a date-time value.
     * The time of day for the local interpretation of the
     * value is maintained and the time-zone offset is unchanged.
     *
     * @param  delta is positive or negative Calendar Days to be added to the value.
     * @return a copy of the value with delta Calendar Days added or subtracted.
     */
    public GlobalDateTime plusDays(int delta)
    {
        if (delta == 0)                                                         return this;
        // Day arithmetic is done on day numbers, so moving across months and years is handled by
        // DateNumber.
        LocalDate x = DateNumber.toLocalDate(DateNumber.fromFields(_year, _month, _day) + delta);
        return of(x.getYear(), x.getMonth(), x.getDay(), _hour, _minute, _second, _nano).zone(_offset);
    }


    /**
     * Adds the specified number of hours to the value.
     *
     * @param  hours is number of hours to be added to the value.
     * @return a copy of the value with hours added.
     */
    public GlobalDateTime plusHours(long hours)
    {
        // Whole days are split off first so that the remainder times the nanosecond factor stays
        // within a long; the int cast truncates for very large inputs.
        int deltaHours = (int)(hours / 24L);
                                                                             return  plusDays(deltaHours)
                                                                                      .plusNanos((hours - (deltaHours * 24)) * 3_600_000_000_000L);
    }


    /**
     * Adds the specified number of microseconds to the value.
     *
     * @param  micros is number of microseconds to be added to the value.
     * @return a copy of the value with micros added.
     */
    public GlobalDateTime plusMicros(long micros)
    {
        // The remainder is less than one day of microseconds, so multiplying by 1000 cannot
        // overflow.
        int deltaDays = (int)(micros / 86400_000_000L);
                                                                            return  plusDays(deltaDays)
                                                                                     .plusNanos((micros - (deltaDays * 86400_000_000L)) * 1000L);
    }


    /**
     * Adds the specified number of milliseconds to the value.
     *
     * @param  millis is number of milliseconds to be added to the value.
     * @return a copy of the value with millis added.
     */
    public GlobalDateTime plusMillis(long millis)
    {
        int deltaDays = (int)(millis / 86400_000L);
                                                                              return  plusDays(deltaDays)
                                                                                       .plusNanos((millis - (deltaDays * 86400_000L)) * 1_000_000L);
    }


    /**
     * Adds the specified number of minutes to the number of days
     * and remaining nanoseconds to sum the result.
     *
     * @param  mins is number of minutes to be added to the value.
     * @return a copy of the value with minutes added.
     */
    public GlobalDateTime plusMinutes(long mins)
    {
        // The same split as plusHours: whole days first, then the remaining minutes as
        // nanoseconds.
        int deltaDays = (int) (mins / (24L * 60));
                                                                             return  plusDays(deltaDays)
                                                                                      .plusNanos((mins - (deltaDays * (24L * 60))) * 60_000_000_000L);
    }


    /**
     * Adds the specified number of calendar months a date-time value.
     * The day-of-month resulting from the date-addition computation is
     * clipped to the largest number of days in the resulting month.
     *
     * @param  delta is positive or negative number of months to be added/subtracted from the value.
     * @return a copy of the value with delta months added or subtracted.
     */
    public GlobalDateTime plusMonths(int delta)
    {
        if (delta == 0)                                   return this;
        int newYear, newMonth;
        // Months are carried into years; for example, March minus 5 months gives October of the
        // year before.
        if (delta < 0) {
            int deltaYears = -delta / 12;
            newYear = _year - deltaYears;
            newMonth = _month - (-delta % 12);
            if (newMonth <= 0) {
                newYear -= 1;
                newMonth += 12;
            }
        } else {
            int deltaYears = +delta / 12;
            newYear = _year + deltaYears;
            newMonth = _month + (+delta % 12);
            if (newMonth > 12) {
                newYear += 1;
                newMonth -= 12;
            }
        }
                                                                             // The day is clipped to the length of the new month,
                                                                             // so Jan 31 plus 1 month gives Feb 28 or 29.
                                                                             return  of(newYear, newMonth, IntMath.min(_day, DateNumber.daysInMonth(newYear, newMonth)), _hour, _minute, _second, _nano).zone(_offset);
    }


    /**
     * Normalize and add the specified number of nanoseconds a date-time value.
     *
     * @param  nanos is positive or negative number of nanoseconds to be added to the value.
     * @return a copy of the value with nanos nanoseconds sign-adjusted and added.
     */
    public GlobalDateTime plusNanos(long nanos)
    {
        if (nanos == 0L)                                                        return this;
        else {
            // _nano + nanos can be very large or negative; TimeNumber folds everything into
            // nanoseconds since midnight.
            long scaledNanos        = TimeNumber.fromFields(_hour, _minute, _second, _nano + nanos, 0);
            int deltaDays           = (int)(scaledNanos / 86400_000_000_000L);
            long todNanos           = (scaledNanos % 86400_000_000_000L);
            // Java's % keeps the sign of the dividend, so a negative remainder borrows one day: -1
            // ns becomes 23:59:59.999999999 on the day before.
            if (todNanos < 0) {
                deltaDays -= 1;
                todNanos  += 86400_000_000_000L;
            }
            LocalDate ymd           = DateNumber.toLocalDate(DateNumber.fromFields(_year, _month, _day) + deltaDays);
            LocalTime ts            = TimeNumber.toLocalTime(todNanos);

            return  of(ymd.getYear(), ymd.getMonth(), ymd.getDay(),
                            ts.getHour(), ts.getMinute(), ts.getSecond(), ts.getNano()).zone(_offset);
        }
    }


    /**
     * Adds the specified number of seconds to the number of days
     * and remaining nanoseconds to sum the result.
     *
     * @param  secs is number of seconds to be added to the value.
     * @return a copy of the value with seconds added.
     */
    public GlobalDateTime plusSeconds(long secs)
    {
        int deltaDays = (int) (secs / 86400L);
                                                                             return  plusDays(deltaDays)
                                                                                      .plusNanos((secs - (deltaDays * 86400L)) * 1_000_000_000L);
    }


    /**
     * Adds the specified number of 7-day weeks.
     *
     * @param  weeks is number of weeks to be added to the value.
     * @return a copy of the value with weeks added.
     */
    public GlobalDateTime plusWeeks(int weeks)
    {
        // weeks * 7 is int arithmetic and can overflow for very large week counts.
        return plusDays(weeks * 7);
    }


    /**
     * Adds the specified number of calendar years a date-time value.
     * The day-of-month resulting from the date-addition computation is
     * clipped to the largest number of days in the resulting month.
     *
     * @param  delta is positive or negative number of years to be added/subtracted from the value.
     * @return a copy of the value with delta years added or subtracted.
     */
    public GlobalDateTime plusYears(int delta)
    {
        if (delta == 0)         return this;
        else {
            int newYear = _year + delta;
                                                                                 // Feb 29 plus one year is clipped to Feb 28.
                                                                                 return      of(newYear, _month, IntMath.min(_day, DateNumber.daysInMonth(newYear, _month)), _hour, _minute, _second, _nano)
                                                                                              .zone(_offset);
        }
    }


    /**
     * Below are 5 date-time comparison functions as static functions.
     */
    public static boolean static_greaterEqual(GlobalDateTime a, GlobalDateTime b)
    {
        return a.compareTo(b) >= 0;
    }

    public static boolean static_greaterThan(GlobalDateTime a, GlobalDateTime b)
    {
        return a.compareTo(b) > 0;
    }


    public static boolean static_lessEqual(GlobalDateTime a, GlobalDateTime b)
    {
        return a.compareTo(b) <= 0;
    }


    public static boolean static_lessThan(GlobalDateTime a, GlobalDateTime b)
    {
        return a.compareTo(b) < 0;
    }


    /**
     * Tests for date-time inequality based on instant-in-time.
     * For this predicate, two equal date-time values
     * represent the same instant-in-time.
     * Two null values are not unequal.
     */
    public static boolean static_notEqual(GlobalDateTime a, GlobalDateTime b)
    {
        // Exactly one null counts as unequal; two nulls count as not unequal.
        return (a == null || b == null) ? (a == null) != (b == null) : (a.compareTo(b) != 0);
    }


    /**
     * Converts a date-time value to a Julian day number.
     *
     * <p>
     * Note: the number being returned corresponds to a
     *       calendar where days are spaced by exactly 86,400 seconds.
     * </p>
     */
    public static double toJulian(GlobalDateTime dt)
    {
        // This is the inverse of ofJulian, with the offset passed to TimeNumber.
        return DateNumber.fromFields(dt._year, dt._month, dt._day)
                + 1721119.5
                + TimeNumber.getSeconds(dt._hour, dt._minute, dt._second, dt._offset) / 86400.0
                + dt._nano / 86400e9;
    }


    /**
     * Convert the date-time value to a local date-time, removing the
     * time-zone information.
     */
    public LocalDateTime toLocal()
    {
        return LocalDateTime.of(_year, _month, _day, _hour, _minute, _second, _nano);
    }


    /**
     * Convert a date-time value to milliseconds
     * since  1970-01-01T00:00:00Z.
     *
     * @param dateTime The date-time value to convert.
     * @return The epoch milliseconds of the date-time value.
     */
    public static long toMillis(GlobalDateTime dateTime)
    {
        // A non-UTC value is normalized first, because the shared calendar is in GMT.
        if (dateTime.getOffset() != 0)  return toMillis(dateTime.normalize());
        else {
            GregorianCalendar cal = threadCalendar();
            cal.set(Calendar.YEAR,         dateTime.getYear());
            cal.set(Calendar.MONTH,        dateTime.getMonth() - 1);
            cal.set(Calendar.DAY_OF_MONTH, dateTime.getDay());
            cal.set(Calendar.HOUR_OF_DAY,  dateTime.getHour());
            cal.set(Calendar.MINUTE,       dateTime.getMinute());
            cal.set(Calendar.SECOND,       dateTime.getSecond());
            // The nanoseconds are truncated to milliseconds, so sub-millisecond precision is lost.
            cal.set(Calendar.MILLISECOND,  dateTime.getNano() / 1000_000);

            return cal.getTimeInMillis();
        }
    }


    /**
     * The displayable string form of the date-time value.
     * Example: "2014-09-06T12:00:00".
     * Nanosecond value, if present, is shown as fractional seconds.
     * The time-zone offset is appended.
     */
    @Override
    public String toString()
    {
        // The buffer size is 18 characters for the date and time, plus the fraction length and the
        // zone length.
        final CharBuffer buf = new CharBuffer(18 + DateTimeFormat.nanoLength(_nano) + DateTimeFormat.zoneLength(_offset));
        DateTimeFormat.dateAppend(buf, _year, _month, _day);
        buf.add('T');
        DateTimeFormat.timeAppend(buf, _hour, _minute, _second, _nano);
        DateTimeFormat.zoneAppend(buf, _offset);
        return buf.toString();
    }


    /**
     * Return the same local date and time-of-day with another time-zone offset.
     *
     * @param offsetMinutes The offset in minutes from GMT (+/- 14 hours).
     */
    public GlobalDateTime zone(int offsetMinutes)
    {
        // The offset is limited to +/-14 hours; only the label changes, so the local fields stay
        // the same and the instant shifts.
        Assert.isTrue(offsetMinutes >= -840 && offsetMinutes <= 840,  "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/GlobalDateTime.xs:274:9");
        // The same offset returns this instance unchanged.
        if (_offset == offsetMinutes)   return this;
        return  _new1(_month, _day, (short)offsetMinutes, _hour, _minute, _second, _nano, _year);
    }


    /**
     * This does no validation; callers must pass fields that are already in range.
     */
    private static GlobalDateTime _new1(byte month, byte day, short offset, byte hour, byte minute, byte second, int nano, int year)
    {
        GlobalDateTime o = new GlobalDateTime();
        o._month  = month;
        o._day    = day;
        o._offset = offset;
        o._hour   = hour;
        o._minute = minute;
        o._second = second;
        o._nano   = nano;
        o._year   = year;
        return o;
    }


}
