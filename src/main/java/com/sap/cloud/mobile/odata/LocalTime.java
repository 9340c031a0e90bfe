package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.PearsonHashing;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * DataValue containing local time (hours, minutes, seconds, nanoseconds).
 */
public class LocalTime
    extends DataValue
{
    /**
     * The default value for this data type.
     */
    static final LocalTime DEFAULT_LOCAL_TIME = of(0, 0, 0);

    /**
     * Converts a java.time.LocalTime to a LocalTime.
     */
    public static LocalTime from(java.time.LocalTime other)
    {
        // java.time.LocalTime hours run 0 to 23, so the converted value never holds the 24:00 form
        // that of() also accepts.
        return of(other.getHour(), other.getMinute(), other.getSecond(), other.getNano());
    }

    /**
     * Converts this LocalTime to a java.time.LocalTime.
     */
    public java.time.LocalTime toJavaTime()
    {
        // Throws for a 24:00 value, since java.time.LocalTime has no hour 24.
        return java.time.LocalTime.of(_hour, _minute, _second, _nano);
    }

    /*
     * Instance creation is done through of(), parse(), or now() and not by user code.
     */
    private
    LocalTime()
    {
    }

    /**
     * Returns data cast to null or to DataValue of this type.
     */
    public static LocalTime
    castOptional(DataValue data)
    {
        return Any_asNullable_data_LocalTime.cast(data);
    }

    /**
     * Returns data cast to DataValue of this type.
     */
    public static LocalTime
    castRequired(DataValue data)
    {
        return Any_as_data_LocalTime.cast(data);
    }

    /**
     * Returns k &lt; 0 if a &lt; b, k == 0 if a == b, k &gt; 0 if a &gt; b.
     */
    public static int
    compare(LocalTime a, LocalTime b)
    {
        return a.compareTo(b);
    }

    /**
     * Returns k &lt; 0 if this &lt; other, k == 0 if this == other, k &gt; 0 if this &gt; other.
     */
    public int
    compareTo(LocalTime other)
    {
        // The difference is a fraction of a day held as a double, so only its sign is used. Two
        // times whose gap is below double precision could compare as equal.
        double minus = minus(other);

        return (minus < 0.0 ? -1 : (minus == 0 ? 0 : 1));
    }

    /**
     * Returns a == b.
     */
    public static boolean
    equal(LocalTime a, LocalTime b)
    {
        // Two nulls are equal, and one null with one non-null is unequal. Two non-null values are
        // compared by time, never by identity.
        return (a != null && b != null) ? (a.compareTo(b) == 0) : (a == null) == (b == null);
    }

    /**
     * Returns this == obj.
     */
    @Override
    public boolean
    equals(Object obj)
    {
        // Uses compareTo, so 24:00 and 00:00 differ here because their second counts differ by
        // 86400.
        return (obj instanceof LocalTime && compareTo((LocalTime)obj) == 0);
    }

    /**
     * The data type.
     */
    @Override
    public DataType
    getDataType()
    {
        return BasicType.LOCAL_TIME;
    }

    /**
     * Returns hour portion of this LocalTime.
     */
    public int
    getHour()
    {
        return _hour;
    }

    /**
     * Returns minute portion of this LocalTime.
     */
    public int
    getMinute()
    {
        return _minute;
    }

    /**
     * Returns nano portion of this LocalTime.
     */
    public int
    getNano()
    {
        return _nano;
    }

    /**
     * Returns second portion of this LocalTime.
     */
    public int
    getSecond()
    {
        return _second;
    }

    /**
     * Returns this &gt;= other.
     */
    public boolean
    greaterEqual(LocalTime other)
    {
        return compareTo(other) >= 0;
    }

    /**
     * Returns this &gt; other.
     */
    public boolean
    greaterThan(LocalTime other)
    {
        return compareTo(other) > 0;
    }

    /**
     * Returns Pearson hash code of string representation.
     */
    @Override
    public int
    hashCode()
    {
        // The hash comes from the ISO text, so values that are equal also print alike and hash
        // alike.
        return PearsonHashing.hashString(toString());
    }

    /**
     * Returns this &lt;= other.
     */
    public boolean
    lessEqual(LocalTime other)
    {
        return compareTo(other) <= 0;
    }

    /**
     * Returns this &lt; other.
     */
    public boolean
    lessThan(LocalTime other)
    {
        return compareTo(other) < 0;
    }

    /**
     * Returns number of days this is after other.
     */
    public double
    minus(LocalTime other)
    {
        // Whole seconds and nanoseconds are scaled apart to keep precision. For example, 12:00
        // minus 06:00 gives 21600 / 86400 = 0.25 days, and 8.64E13 is the number of nanoseconds in
        // a day.
        return (
              TimeNumber.getSeconds(_hour, _minute, _second, 0)
            - TimeNumber.getSeconds(other._hour, other._minute, other._second, 0)
            ) / 86400.0
            + (_nano - other._nano) / 8.64E13;
    }

    /**
     * Returns this != other.
     */
    public boolean
    notEqual(LocalTime other)
    {
        return compareTo(other) != 0;
    }

    /**
     * Returns the current time.
     */
    public static LocalTime
    now()
    {
        GregorianCalendar cal = LocalDateTime.gc();

        // Only the millisecond clock is read, so the nanosecond field is always a whole number of
        // milliseconds.
        cal.setTimeInMillis(System.currentTimeMillis());

        return of(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND)
            , cal.get(Calendar.MILLISECOND) * 1000000);
    }

    /**
     * Returns LocalTime for hour, minute, second.
     */
    public static LocalTime
    of(
        int hour,
        int minute,
        int second
        )
    {
        return of(hour, minute, second, 0);
    }

    /**
     * Returns LocalTime for hour, minute, second, and nanosecond.
     */
    public static LocalTime
    of(
        int hour,
        int minute,
        int second,
        int nano
        )
    {
        // Hour 24 is allowed only as exactly 24:00:00.000000000, the end of a day.
        Assert.isTrue(hour >= 0 && hour <= 23 || hour == 24 && minute == 0 && second == 0 && nano == 0,
            "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalTime.xs:120:9");
        Assert.isTrue(minute >= 0 && minute <= 59,
            "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalTime.xs:121:9");
        Assert.isTrue(second >= 0 && second <= 59,
            "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalTime.xs:122:9");
        Assert.isTrue(nano >= 0 && nano <= 999999999,
            "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalTime.xs:123:9");

        // Each field is at most 24 after the checks above, so the narrowing to byte loses nothing.
        return create((byte)hour, (byte)minute, (byte)second, nano);
    }

    /**
     * Returns LocalTime from string representation.
     */
    public static LocalTime
    parse(
        String chars
        )
    {
        try
        {
            DateTimeParser p = DateTimeParser.getInstance("LocalTime", chars);

            // Hour 24 is parsed here and then held to 24:00 by the check after the seconds, or by
            // of() when the seconds are left out.
            int hour = p.nextNumber(2, 2, 0, 24);

            p.assertNext(':');

            int minute = p.nextNumber(2, 2, 0, 59);
            int second = 0;
            int nano = 0;

            if (p.lookingAt(':'))
            {
                second = p.nextNumber(2, 2, 0, 59);

                Assert.isTrue(hour < 24 || hour == 24 && minute == 0 && second == 0,
                    "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalTime.xs:443:17");

                if (p.lookingAt('.'))
                {
                    // A fraction is read only after seconds, so "HH:MM.fff" fails at assertDone.
                    nano = p.nextNumberN();
                }
            }

            p.assertDone();

            return of(hour, minute, second, nano);
        }
        catch (RuntimeException e)
        {
            // Any parse failure, including a failed assertion, gives null instead of an exception.
            Ignore.valueOf_error(e);

            return null;
        }
    }

    /**
     * Returns new LocalTime value this plus given hours.
     */
    public LocalTime
    plusHours(
        long hours
        )
    {
        // A large hour count can overflow the long product with no error, and the result is then
        // wrong.
        return plusNanos(hours * 3600000000000L);
    }

    /**
     * Returns new LocalTime value this plus given micros.
     */
    public LocalTime
    plusMicros(
        long micros
        )
    {
        return plusNanos(micros * 1000L);
    }

    /**
     * Returns new LocalTime value this plus given millis.
     */
    public LocalTime
    plusMillis(
        long millis
        )
    {
        return plusNanos(millis * 1000000L);
    }

    /**
     * Returns new LocalTime value this plus given minutes.
     */
    public LocalTime
    plusMinutes(
        long minutes
        )
    {
        return plusNanos(minutes * 60000000000L);
    }

    /**
     * Returns new LocalTime value this plus given nanos.
     */
    public LocalTime
    plusNanos(
        long nanos
        )
    {
        // With a zero offset the same instance is returned, which works because LocalTime is never
        // changed after creation.
        if (nanos == 0)
        {
            return this;
        }

        // Any seconds or larger units carried in _nano + nanos are left to TimeNumber to fold into
        // the total.
        long number = TimeNumber.fromFields(_hour, _minute, _second, _nano + nanos, 0);

        // Wrap around into a single day of nanoseconds.
        return TimeNumber.toLocalTime((number < 0)
            ? (86400000000000L - ((-number) % 86400000000000L)) % 86400000000000L
            : number % 86400000000000L);
    }

    /**
     * Returns new LocalTime value this plus given seconds.
     */
    public LocalTime
    plusSeconds(
        long seconds
        )
    {
        return plusNanos(seconds * 1000000000L);
    }

    /**
     * Returns a &gt;= b.
     */
    public static boolean
    static_greaterEqual(LocalTime a, LocalTime b)
    {
        // Unlike equal and static_notEqual, these static comparisons do not handle null a.
        return a.compareTo(b) >= 0;
    }

    /**
     * Returns a &gt; b.
     */
    public static boolean
    static_greaterThan(LocalTime a, LocalTime b)
    {
        return a.compareTo(b) > 0;
    }

    /**
     * Returns a &lt;= b.
     */
    public static boolean
    static_lessEqual(LocalTime a, LocalTime b)
    {
        return a.compareTo(b) <= 0;
    }

    /**
     * Returns a &lt; b.
     */
    public static boolean
    static_lessThan(LocalTime a, LocalTime b)
    {
        return a.compareTo(b) < 0;
    }

    /**
     * Returns a != b.
     */
    public static boolean
    static_notEqual(LocalTime a, LocalTime b)
    {
        return (a != null && b != null) ? (a.compareTo(b) != 0) : (a == null) != (b == null);
    }

    /**
     * Returns ISO 8601 string representation of this time.
     */
    @Override
    public String
    toString()
    {
        // Eight characters cover "HH:MM:SS", and nanoLength adds room for the fraction part.
        CharBuffer buf = new CharBuffer(8 + DateTimeFormat.nanoLength(_nano));

        DateTimeFormat.timeAppend(buf, _hour, _minute, _second, _nano);

        return buf.toString();
    }

    private static LocalTime
    create(
        byte hour,
        byte minute,
        byte second,
        int  nano
        )
    {
        LocalTime result;

        result = new LocalTime();

        result._hour   = hour;
        result._minute = minute;
        result._second = second;
        result._nano   = nano;

        return result;
    }

    private byte _hour;
    private byte _minute;
    private byte _second;
    private int  _nano;
}
