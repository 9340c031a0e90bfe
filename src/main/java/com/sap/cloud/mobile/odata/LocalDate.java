package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.PearsonHashing;

import java.util.GregorianCalendar;

public class LocalDate extends DataValue {
    // Fields
    private int _year = 0; //[-999999999,999999999]
    private byte _month = 0; //[1,12]
    private byte _day = 0; //[1,31]

    // Conversion methods
    public static LocalDate from(java.time.LocalDate value) {
        return of(value.getYear(), value.getMonthValue(), value.getDayOfMonth());
    }

    public java.time.LocalDate toJavaTime() {
        return java.time.LocalDate.of(_year, _month, _day);
    }

    private LocalDate() {
    }

    /**
     * Cast {@link DataValue} to nullable LocalDate.
     * @param any value to be cast
     * @return nullable LocalDate
     */
    public static LocalDate castOptional(DataValue any) {
        return Any_asNullable_data_LocalDate.cast(any);
    }

    /**
     * Cast {@link DataValue} to non-null LocalDate.
     * @param any value to be cast
     * @return non-null LocalDate
     */
    public static LocalDate castRequired(DataValue any) {
        return Any_as_data_LocalDate.cast(any);
    }

    /**
     * Compare {@code first} with {@code second} LocalDate
     */
    public static int compare(LocalDate first, LocalDate second) {
        return first.compareTo(second);
    }

    /**
     * Compare {@code this} with {@code other} LocalDate
     */
    public int compareTo(LocalDate other) {
        // Ordering comes from the day-number difference, so two dates compare equal exactly when
        // their fields match.
        double difference = minus(other);
        return difference < 0 ? -1 : difference == 0 ? 0 : 1;
    }

    public static boolean equal(LocalDate first, LocalDate second) {
        // Two nulls count as equal; a null and a non-null never do.
        return (first == null || second == null) ? first == null == (second == null) : first.compareTo(second) == 0;
    }

    /**
     * True if {@code other} is also a LocalDate and has the same value.
     */
    public boolean equals(Object other) {
        return other instanceof LocalDate && compareTo((LocalDate)other) == 0;
    }

    public DataType getDataType() {
        return BasicType.LOCAL_DATE;
    }

    /**
     * The day of month in {@code [1:31]}
     */
    public int getDay() {
        return _day;
    }

    /**
     * Day of week in {@code [1:7]}.
     */
    public int getDayOfWeek() {
        // Shifts the day number by 2 before taking it modulo 7, giving a result in 1 to 7.
        return (int)((DateNumber.fromFields(_year, _month, _day) + 2) % 7) + 1;
    }

    /**
     * The day of the year in {@code [1:366]}, with {@code January 1 is 1}.
     */
    public int getDayOfYear() {
        // Offset from January 1 of the same year plus one, so January 1 gives 1 and December 31 of
        // a leap year gives 366.
        return (int)(DateNumber.fromFields(_year, _month, _day) - DateNumber.fromFields(_year, 1, 1)) + 1;
    }

    /**
     * The month in {@code [1:12]}, with {@code January is 1}.
     */
    public int getMonth() {
        return _month;
    }

    /**
     * The year.
     */
    public int getYear() {
        return _year;
    }

    public boolean greaterEqual(LocalDate other) {
        return compareTo(other) >= 0;
    }

    public boolean greaterThan(LocalDate other) {
        return compareTo(other) > 0;
    }

    /**
     * Hashes the text form, which agrees with equals because equal dates format the same way.
     */
    public int hashCode() {
        return PearsonHashing.hashString(toString());
    }

    public boolean lessEqual(LocalDate other) {
        return compareTo(other) <= 0;
    }

    public boolean lessThan(LocalDate other) {
        return compareTo(other) < 0;
    }

    /**
     * Subtract {@code other} from {@code this} date, producing a number in days.
     * @param other other date
     * @returns number of days difference
     */
    public double minus(LocalDate other) {
        return DateNumber.fromFields(_year, _month, _day) - DateNumber.fromFields(other._year, other._month, other._day);
    }

    public boolean notEqual(LocalDate other) {
        return compareTo(other) != 0;
    }

    /**
     * Create a LocalDate for the current date.
     * @return a LocalDate object representing the current date
     */
    public static LocalDate now() {
        GregorianCalendar calendar = LocalDateTime.gc();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The calendar month is zero-based, hence the added 1.
        return LocalDate.of(calendar.get(GregorianCalendar.YEAR), calendar.get(GregorianCalendar.MONTH) + 1,
                calendar.get(GregorianCalendar.DAY_OF_MONTH));
    }

    /**
     * Create a LocalDate from a date.
     * @param year  A year in [-999999999:999999999].
     * @param month A month in [1:12];
     * @param day   A day in [1:31];
     * @return a LocalDate object representing the date
     */
    public static LocalDate of(int year, int month, int day) {
        Assert.isTrue(year >= -999999999 && year <= 999999999,
                "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDate.xs:128:9");
        Assert.isTrue(month >= 1 && month <= 12,
                "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDate.xs:129:9");
        // The day limit depends on both year and month, so 29 February passes only in leap years.
        Assert.isTrue(day >= 1 && day <= DateNumber.daysInMonth(year, month),
                "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDate.xs:130:9");

        return LocalDate.create((byte)month, (byte)day, year);
    }

    /**
     * Parse a date literal as produced by {@code toString()} in the form {@code [-]Y[YYY]-MM-DD}
     * @param text string representation in Iso format. In particular, [-]YYYY-MM-DD should parse.
     */
    public static LocalDate parse(String text) {
        try  {
            DateTimeParser p = DateTimeParser.getInstance("LocalDate", text);

            // A leading minus negates the parsed year, so "-0044-03-15" yields year -44.
            int sign = p.lookingAt('-') ? -1 : 1;
            // The year must have between 4 and 9 digits.
            int year = p.nextNumber(4, 9, 0, 999999999) * sign;
            p.assertNext('-');
            int month = p.nextNumber(2, 2, 1, 12);
            p.assertNext('-');
            // The month is already parsed, so an impossible day such as 31 April is rejected here.
            int day = p.nextNumber(2, 2, 1, DateNumber.daysInMonth(year, month));
            p.assertDone();

            return LocalDate.of(year, month, day);
        }
        catch(RuntimeException exception) {
            // Any parse or validation failure returns null instead of throwing.
            Ignore.valueOf_error(exception);
        }
        return null;
    }

    /**
     * Add exactly {@code count} days to {@code this} date, producing a new date.
     * @param count the number of days to add, may be negative
     * @returns new date
     */
    public LocalDate plusDays(int count) {
        // A zero count returns this same instance rather than a new one.
        if (count == 0)
            return this;
        return DateNumber.toLocalDate(DateNumber.fromFields(_year, _month, _day) + count);
    }

    /**
     * Add exactly {@code count} months to {@code this} date, producing a new date. If the
     * month addition makes this date an invalid date, such as 30 February, then the day
     * is reduced to the last day of that month.
     * @param count the number of calendar months to add, may be negative
     * @returns new date
     */
    public LocalDate plusMonths(int count) {
        if (count == 0)
            return this;

        int year;
        int month;
        // Whole years and leftover months are split apart; for example March minus 5 months gives
        // month -2, which wraps to October of the previous year.
        if (count < 0) {
            count = -count;
            year = _year - count / 12;
            month = _month - count % 12;
            if (month <= 0) {
                --year;
                month += 12;
                }
        } else {
            year = _year + count / 12;
            month = _month + count % 12;
            // For example November plus 3 months gives 14, which becomes February of the next
            // year.
            if (month > 12) {
                ++year;
                month -= 12;
                }
        }

        // Clamps to the last day of the target month, so 31 January plus one month becomes 28 or
        // 29 February.
        int day = IntMath.min(_day, DateNumber.daysInMonth(year, month));
        return LocalDate.of(year, month, day);
    }

    /**
     * Add exactly {@code count} 7 * days to {@code this} date, producing a new date.
     * @param count the number of weeks to add, may be negative
     * @returns new date
     */
    public LocalDate plusWeeks(int count) {
        // Seven times count is int arithmetic, so a very large count overflows before plusDays is
        // reached.
        return plusDays(7 * count);
    }

    /**
     * Add exactly {@code count} years to {@code this} date, producing a new date. If the
     * year addition makes this date an invalid date, such as 29 February, then the day
     * is reduced to the last day of that month.
     * @param count the number of calendar years to add, may be negative
     * @returns new date
     */
    public LocalDate plusYears(int count) {
        if (count == 0)
            return this;

        int year = _year + count;
        int month = _month;
        // Only February 29 can exceed its month here; it becomes 28 February in a non-leap year.
        int day = IntMath.min(_day, DateNumber.daysInMonth(year, month));
        return LocalDate.of(year, month, day);
    }

    public static boolean static_greaterEqual(LocalDate first, LocalDate second) {
        return first.greaterEqual(second);
    }

    public static boolean static_greaterThan(LocalDate first, LocalDate second) {
        return first.greaterThan(second);
    }

    public static boolean static_lessEqual(LocalDate first, LocalDate second) {
        return first.lessEqual(second);
    }

    public static boolean static_lessThan(LocalDate first, LocalDate second) {
        return first.lessThan(second);
    }

    public static boolean static_notEqual(LocalDate first, LocalDate second) {
        // Unlike the other static comparisons, this one accepts nulls, because it goes through
        // equal.
        return !equal(first, second);
    }

    public String toString() {
        CharBuffer buf = new CharBuffer(10);
        DateTimeFormat.dateAppend(buf, _year, _month, _day);
        return buf.toString();
    }

    private static LocalDate create(byte month, byte day, int year) {
        // Skips the range checks, so only values already validated by of may be passed in.
        LocalDate date = new LocalDate();
        date._month = month;
        date._day = day;
        date._year = year;
        return date;
    }

    // Constants

    static final LocalDate DEFAULT_LOCAL_DATE = LocalDate.of(2000, 1, 1);
}
