package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.PearsonHashing;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * An OData LocalDateTime value.
 * 
 * A LocalDateTime value represents a calendar date and time-of-day that is not associated with a time zone,
 * represented to nanosecond precision.
 * <p>
 * The default value is <tt>2000-01-01T00:00:00.0</tt>.
 * 
 * @see com.sap.cloud.mobile.odata.BasicType#LOCAL_DATE_TIME
 * @see LocalDate
 * @see LocalTime
 * @see GlobalDateTime
 */
public class LocalDateTime extends DataValue {


	/**
	 * GregorianCalendar is mutable, so each thread gets its own instance. This lets ofMillis and
	 * toMillis reuse one calendar without sharing it between threads.
	 */
	private static final ThreadLocal<GregorianCalendar> calendarHolder = new ThreadLocal<>();


	/**
	 * Returns the calling thread's calendar, creating it on first use in the default time zone.
	 * Callers overwrite the fields they read, because earlier calls leave state behind.
	 */
	static GregorianCalendar gc() {
		GregorianCalendar calendar = calendarHolder.get();
		if (calendar == null) {
			calendar = new GregorianCalendar();
			calendarHolder.set(calendar);
		}
		return calendar;
	}


	// -- interoperability --


	/**
	 * Creates an instance from the local date time value of the {@link java.time.LocalDateTime java.time.LocalDateTime}.
	 * 
	 * @param source
	 *            the source value
	 * @return the new object
	 */
	public static LocalDateTime from(java.time.LocalDateTime source) {
		// Copies field by field and goes through of(), so the same range checks apply. java.time
		// uses the same year range of -999999999 to 999999999.
		return LocalDateTime.of(source.getYear(), source.getMonthValue(), source.getDayOfMonth(), source.getHour(), source.getMinute(), source.getSecond(), source.getNano());
	}


	/**
	 * Converts this instance to a {@link java.time.LocalDateTime java.time.LocalDateTime} value.
	 * 
	 * @return the new object
	 */
	public java.time.LocalDateTime toJavaTime() {
		return java.time.LocalDateTime.of(_year, _month, _day, _hour, _minute, _second, _nano);
	}


	// -- private --


	private LocalDateTime() {
	}


	/**
	 * Year comes last here, unlike in of(). There are no range checks, so callers must pass values
	 * that of() has already validated.
	 */
	private static LocalDateTime create(byte month, byte day, byte hour, byte minute, byte second, int nano, int year) {
		final LocalDateTime _result = new LocalDateTime();
		_result._month = month;
		_result._day = day;
		_result._hour = hour;
		_result._minute = minute;
		_result._second = second;
		_result._nano = nano;
		_result._year = year;
		return _result;
	}


	// -- any --


	/**
	 * Returns a possibly null typed value from the given value.
	 * @param value the value
	 * @return the typed value
	 */
	public static LocalDateTime castOptional(DataValue value) {
		return Any_asNullable_data_LocalDateTime.cast(value);
	}


	/**
	 * Returns a non-null typed value from the given value.
	 * @param value the value
	 * @return the typed value
	 */
	public static LocalDateTime castRequired(DataValue value) {
		return Any_as_data_LocalDateTime.cast(value);
	}


	// -- comparison --


	/**
	 * Static comparison method for primitive values.
	 * 
	 * @see #compareTo(LocalDateTime)
	 * @return +1 for <i>left &gt; right</i>, 0 if <i>left == right</i>, and &minus;1 for <i>left &lt; right</i>.
	 */
	public static int compare(LocalDateTime left, LocalDateTime right) {
		return left.compareTo(right);
	}


	/**
	 * Compares this value with the given value.
	 * @param value the other value
	 * @return +1 for <i>this &gt; v</i>, 0 if <i>this == v</i>, and &minus;1 for <i>this &lt; v</i>.
	 */
	public int compareTo(LocalDateTime value) {
		// minus() gives fractional days; only its sign is used here.
		double delta = minus(value);
		return delta < 0 ? -1 : delta == 0 ? 0 : 1;
	}


	/**
	 * Compares two values for equality; two null values are equal.
	 * @param left the left operand
	 * @param right the right operand
	 * @return true if the values are equal
	 */
	public static boolean equal(LocalDateTime left, LocalDateTime right) {
		// Two nulls are equal; a null and a non-null are not; otherwise the values are compared.
		return (left == null || right == null) ? (left == null) == (right == null) : left.compareTo(right) == 0;
	}


	/**
	 * Default equality test method. The result is true if the given object is a LocalDateTime with the same value.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof LocalDateTime && compareTo((LocalDateTime)other) == 0;
	}


	// -- hashCode --


	/**
	 * Default hash code implementation.
	 */
	@Override
	public int hashCode() {
		// Hashes the canonical string, so values that compare equal have identical fields and
		// therefore the same hash.
		return PearsonHashing.hashString(toString());
	}


	// -- data type --


	/**
	 * Gets the actual <code>DataType</code> of this instance, which represents dynamically its OData type.
	 * @return {@link com.sap.cloud.mobile.odata.BasicType#LOCAL_DATE_TIME}
	 */
	@Override
	public DataType getDataType() {
		return BasicType.LOCAL_DATE_TIME;
	}


	// -- accessors --


	/**
	 * Returns the date part of this value.
	 * 
	 * @return <code>LocalDate</code> The date part.
	 */
	public LocalDate getDate() {
		return LocalDate.of(_year, _month, _day);
	}


	/**
	 * Gets the day of month (1-31) from this date-time object.
	 * @return day value
	 */
	public int getDay() {
		return _day;
	}


	/**
	 * Gets the day of week (1-7) from this date-time object.
	 * @return day of week value
	 */
	public int getDayOfWeek() {
		// Taking the day number modulo 7 and adding 1 maps it into the range 1..7.
		return (int)((DateNumber.fromFields(_year, _month, _day) + 2) % 7) + 1;
	}


	/**
	 * Returns the day of year (1-365 or 366 depending on whether year is a leap year) for this date object.
	 * @return day of year value
	 */
	public int getDayOfYear() {
		// Counts days since January 1 of the same year, plus one. For example, January 1 gives 1
		// and February 1 gives 32.
		return (int)(DateNumber.fromFields(_year, _month, _day) - DateNumber.fromFields(_year, 1, 1)) + 1;
	}


	/**
	 * Gets the hour (0-23) from the time part of this instance.
	 * 
	 * @return hour value
	 */
	public int getHour() {
		return _hour;
	}


	/**
	 * Gets the minute (0-59) from the time part of this instance.
	 * 
	 * @return minute value
	 */
	public int getMinute() {
		return _minute;
	}


	/**
	 * Gets the month (1-12) from this date-time object.
	 * 
	 * @return month value
	 */
	public int getMonth() {
		return _month;
	}


	/**
	 * Gets the nanosecond fractional part (0-999999999) from the time part of this instance.
	 * 
	 * @return nanosecond value
	 */
	public int getNano() {
		return _nano;
	}


	/**
	 * Gets the second (0-59) from the time part of this instance.
	 * 
	 * @return second value
	 */
	public int getSecond() {
		return _second;
	}


	/**
	 * Returns the time part of this value.
	 * 
	 * @return <code>LocalTime</code> The time part.
	 */
	public LocalTime getTime() {
		return LocalTime.of(_hour, _minute, _second, _nano);
	}


	/**
	 * Gets the year (-999999999 to 999999999) from this date-time object.
	 * 
	 * @return year value
	 */
	public int getYear() {
		return _year;
	}

	// -- comparison --


	/**
	 * Compares this value with the given value.
	 * @param value the other value
	 * @return true if this value is greater than or equal to the given value
	 */
	public boolean greaterEqual(LocalDateTime value) {
		return compareTo(value) >= 0;
	}


	/**
	 * Compares this value with the given value.
	 * @param value the other value
	 * @return true if this value is strictly greater than the given value
	 */
	public boolean greaterThan(LocalDateTime value) {
		return compareTo(value) > 0;
	}


	/**
	 * Compares this value with the given value.
	 * @param value the other value
	 * @return true if this value is less than or equal to the given value
	 */
	public boolean lessEqual(LocalDateTime value) {
		return compareTo(value) <= 0;
	}


	/**
	 * Compares this value with the given value.
	 * @param value the other value
	 * @return true if this value is strictly less than the given value
	 */
	public boolean lessThan(LocalDateTime value) {
		return compareTo(value) < 0;
	}


	/**
	 * Returns the number of milliseconds between two times. The result is positive if <i>right</i> succeeds <i>left</i>, and
	 * negative if <i>right</i> precedes <i>left</i>.
	 * 
	 * @param left
	 *            The left endpoint
	 * @param right
	 *            The right endpoint
	 * @return The number of milliseconds between two times.
	 */
	public static long millisBetween(LocalDateTime left, LocalDateTime right) {
		// Day number times 86,400,000 ms per day, plus the milliseconds within the day. The same
		// clock time one day later gives 86400000.
		long start = DateNumber.fromFields(left._year, left._month, left._day) * 86400000L + TimeNumber.getMillis(left._hour, left._minute, left._second, left._nano, 0);
		long finish = DateNumber.fromFields(right._year, right._month, right._day) * 86400000L + TimeNumber.getMillis(right._hour, right._minute, right._second, right._nano, 0);
		return finish - start;
	}


	/**
	 * Returns the duration in fractional days from the given value to this value. The result is positive if this value
	 * succeeds the given value, and negative if it precedes it.
	 * 
	 * @param value
	 *            the other value
	 * @return the fractional duration in days from <i>value</i> to this value
	 */
	public double minus(LocalDateTime value) {
		// Whole seconds and nanoseconds are subtracted separately, so the nanosecond difference is
		// not lost when it is added to a large second count. For example, 12:00 minus 00:00 on the
		// same day gives 43200 / 86400 = 0.5 days.
		double secondsPart = (DateNumber.fromFields(_year, _month, _day) * 86400L + TimeNumber.getSeconds(_hour, _minute, _second, 0)) - (DateNumber.fromFields(value._year, value._month, value._day) * 86400L + TimeNumber.getSeconds(value._hour, value._minute, value._second, 0));
		double nanoPart = (_nano - value._nano) / 86400000000000.0;
		return secondsPart / 86400.0 + nanoPart;
	}


	/**
	 * Compares this value with the given value for inequality.
	 * @param value the other value
	 * @return true if the values are not equal
	 */
	public boolean notEqual(LocalDateTime value) {
		return compareTo(value) != 0;
	}


	/**
	 * Returns the current local date time.
	 * @return the local date time
	 */
	public static LocalDateTime now() {
		return LocalDateTime.ofMillis(System.currentTimeMillis());
	}


	/**
	 * Static constructor from number of components.
	 * 
	 * @param year
	 *            A value in the range -999999999 to 999999999
	 * @param month
	 *            A month in the range 1..12
	 * @param day
	 *            A day in the range 1..number of days of the month
	 * @param hour
	 *            An hour in the range 0..23
	 * @param minute
	 *            A minute in the range 0..59
	 * @param second
	 *            A second in the range 0..59
	 * @return the new object
	 */
	public static LocalDateTime of(int year, int month, int day, int hour, int minute, int second) {
		return LocalDateTime.of(year, month, day, hour, minute, second, 0);
	}


	/**
	 * Static constructor from number of components.
	 * 
	 * @param year
	 *            A value in the range -999999999 to 999999999
	 * @param month
	 *            A month in the range 1..12
	 * @param day
	 *            A day in the range 1..number of days of the month
	 * @param hour
	 *            An hour in the range 0..23
	 * @param minute
	 *            A minute in the range 0..59
	 * @param second
	 *            A second in the range 0..59
	 * @param nanoOfSecond
	 *            A nanosecond in the range 0..999999999
	 * @return the new object
	 */
	public static LocalDateTime of(int year, int month, int day, int hour, int minute, int second, int nanoOfSecond) {
		// Each component is checked before being stored. The byte casts below depend on these
		// bounds, since no time field exceeds 59.
		Assert.isTrue(year >= -999999999 && year <= 999999999, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDateTime.xs:226:9");
		Assert.isTrue(month >= 1 && month <= 12, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDateTime.xs:228:9");
		// The upper bound depends on year and month, so February 29 passes only in leap years.
		Assert.isTrue(day >= 1 && day <= DateNumber.daysInMonth(year, month), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDateTime.xs:229:9");
		Assert.isTrue(hour >= 0 && hour <= 23, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDateTime.xs:230:9");
		Assert.isTrue(minute >= 0 && minute <= 59, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDateTime.xs:231:9");
		Assert.isTrue(second >= 0 && second <= 59, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDateTime.xs:232:9");
		Assert.isTrue(nanoOfSecond >= 0 && nanoOfSecond <= 999999999, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/LocalDateTime.xs:233:9");
		return LocalDateTime.create((byte)month, (byte)day, (byte)hour, (byte)minute, (byte)second, nanoOfSecond, year);
	}


	/**
	 * Creates an instance from a Julian Day count.
	 * 
	 * @see GlobalDateTime#toJulian(GlobalDateTime)
	 * @see LocalDateTime#toJulian(LocalDateTime)
	 * @param source
	 *            the source Julian Day value
	 * @return the new object
	 */
	public static LocalDateTime ofJulian(double source) {
		return GlobalDateTime.ofJulian(source).toLocal();
	}


	/**
	 * Creates an instance from a Unix date/time count of milliseconds, interpreted in the default time zone.
	 * 
	 * @param source
	 *            the source value
	 * @return the new object
	 */
	public static LocalDateTime ofMillis(long source) {
		// Interpreted in the calendar's default time zone. Calendar.MONTH is zero-based, hence the
		// +1. Precision is only milliseconds, so the nano field is always a multiple of 1,000,000.
		GregorianCalendar calendar = gc();
		calendar.setTimeInMillis(source);
		return LocalDateTime.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND) * 1000000);
	}


	/**
	 * Static constructor from string representation.
	 * 
	 * @param data Input data
	 * 
	 * @return the new object, or null if the input is not valid
	 */
	public static LocalDateTime parse(String data) {
		try {
			DateTimeParser parser = DateTimeParser.getInstance("LocalDateTime", data);


			// -- numbers --
			int yearSign = parser.lookingAt('-') ? -1 : +1;
			int year = parser.nextNumber(4, 9, 0, 999999999) * yearSign;
			parser.assertNext('-');
			int month = parser.nextNumber(2, 2, 1, 12);
			parser.assertNext('-');
			// The day bound uses the year and month already parsed, so these fields must be read
			// in this order.
			int day = parser.nextNumber(2, 2, 1, DateNumber.daysInMonth(year, month));
			parser.assertNext('T');
			int hour = parser.nextNumber(2, 2, 0, 23);
			parser.assertNext(':');
			int minute = parser.nextNumber(2, 2, 0, 59);
			int second = 0;
			int nano = 0;
			// Seconds are optional, so "2000-01-01T10:30" is accepted. A fractional part is
			// allowed only after seconds.
			if (parser.lookingAt(':')) {
				second = parser.nextNumber(2, 2, 0, 59);
				if (parser.lookingAt('.')) {
					nano = parser.nextNumberN();
				}
			}
			parser.assertDone();


			// -- accept --
			return LocalDateTime.of(year, month, day, hour, minute, second, nano);
		} catch (RuntimeException e) {
			Ignore.valueOf_error(e);
			return null;
		}
	}


	// -- manipulation --


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of days.
	 * 
	 * @param value number of days; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusDays(int value) {
		// A zero shift returns this same instance instead of a new one.
		if (value == 0) {
			return this;
		}
		LocalDate date = DateNumber.toLocalDate(DateNumber.fromFields(_year, _month, _day) + value);
		return LocalDateTime.of(date.getYear(), date.getMonth(), date.getDay(), _hour, _minute, _second, _nano);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of hours.
	 * 
	 * @param value number of hours; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusHours(long value) {
		// Whole days are split off first so that the nanosecond product stays small. For example,
		// 50 hours becomes 2 days plus 2 h × 3.6e12 ns. The remainder keeps the sign of value, and
		// plusNanos handles negative remainders.
		int days = (int)(value / 24);
		return plusDays(days).plusNanos((value - days * 24) * 3600000000000L);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of micros.
	 * 
	 * @param value number of micros; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusMicros(long value) {
		// Same split as plusHours, using 86,400,000,000 µs per day.
		int days = (int)(value / 86400000000L);
		return plusDays(days).plusNanos((value - days * 86400000000L) * 1000);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of millis.
	 * 
	 * @param value number of millis; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusMillis(long value) {
		// Same split, using 86,400,000 ms per day.
		int days = (int)(value / 86400000L);
		return plusDays(days).plusNanos((value - days * 86400000L) * 1000000L);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of minutes.
	 * 
	 * @param value number of minutes; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusMinutes(long value) {
		// Same split, using 1440 minutes per day.
		int days = (int)(value / 1440);
		return plusDays(days).plusNanos((value - days * 1440L) * 60000000000L);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of months. The day is limited to the length of the
	 * resulting month.
	 * 
	 * @param value number of months; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusMonths(int value) {
		if (value == 0) {
			return this;
		}
		int y;
		int m;
		// Borrows a year when the month drops to zero or below. For example, month 2 minus 3
		// months gives -1, which becomes month 11 of the previous year.
		if (value < 0) {
			int months = -value;
			y = _year - months / 12;
			m = _month - (months % 12);
			if (m <= 0) {
				y--;
				m += 12;
			}
		} else {
			y = _year + value / 12;
			m = _month + (value % 12);
			// Carries into the next year. For example, month 11 plus 3 gives 14, which becomes
			// month 2 of the next year.
			if (m > 12) {
				y++;
				m -= 12;
			}
		}
		// The day is clamped to the target month's length, so January 31 plus one month becomes
		// February 28 or 29.
		return LocalDateTime.of(y, m, IntMath.min(_day, DateNumber.daysInMonth(y, m)), _hour, _minute, _second, _nano);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of nanos.
	 * 
	 * @param value number of nanos; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusNanos(long value) {
		if (value == 0L) {
			return this;
		}
		final long nanosInDay = 86400000000000L;
		// Total nanoseconds from the start of this day. The total may exceed a day or be negative,
		// and the division splits off whole days.
		long temp = TimeNumber.fromFields(_hour, _minute, _second, _nano + value, 0);
		int days = (int)(temp / nanosInDay);
		temp %= nanosInDay;
		// Java's % keeps the sign of the dividend, so a negative remainder borrows one day. For
		// example, 00:00 minus 1 ns gives temp = -1, which becomes days = -1 and
		// 23:59:59.999999999.
		if (temp < 0) {
			days--;
			temp += 86400000000000L;
		}
		LocalDate date = DateNumber.toLocalDate(DateNumber.fromFields(_year, _month, _day) + days);
		LocalTime time = TimeNumber.toLocalTime(temp);
		return LocalDateTime.of(date.getYear(), date.getMonth(), date.getDay(), time.getHour(), time.getMinute(), time.getSecond(), time.getNano());
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of seconds.
	 * 
	 * @param value number of seconds; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusSeconds(long value) {
		int days = (int)(value / 86400);
		// Same split as plusHours, using 86,400 seconds per day.
		return plusDays(days).plusNanos((value - days * 86400L) * 1000000000);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of weeks.
	 * 
	 * @param value number of weeks; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusWeeks(int value) {
		return plusDays(7 * value);
	}


	/**
	 * Returns a shifted <code>DateTime</code> by the given number of years. The day is limited to the length of the
	 * resulting month.
	 * 
	 * @param value number of years; positive, negative or zero value
	 * @return the result of the operation
	 */
	public LocalDateTime plusYears(int value) {
		if (value == 0) {
			return this;
		}
		int year = _year + value;
		// Clamped like plusMonths, so February 29 plus one year becomes February 28.
		return LocalDateTime.of(year, _month, IntMath.min(_day, DateNumber.daysInMonth(year, _month)), _hour, _minute, _second, _nano);
	}


	// -- static comparison --


	/**
	 * Compares two values.
	 * @param left the left operand
	 * @param right the right operand
	 * @return true if the left operand is greater than or equal to the right operand
	 */
	public static boolean static_greaterEqual(LocalDateTime left, LocalDateTime right) {
		return left.compareTo(right) >= 0;
	}


	/**
	 * Compares two values.
	 * @param left the left operand
	 * @param right the right operand
	 * @return true if the left operand is strictly greater than the right operand
	 */
	public static boolean static_greaterThan(LocalDateTime left, LocalDateTime right) {
		return left.compareTo(right) > 0;
	}


	/**
	 * Compares two values.
	 * @param left the left operand
	 * @param right the right operand
	 * @return true if the left operand is less than or equal to the right operand
	 */
	public static boolean static_lessEqual(LocalDateTime left, LocalDateTime right) {
		return left.compareTo(right) <= 0;
	}


	/**
	 * Compares two values.
	 * @param left the left operand
	 * @param right the right operand
	 * @return true if the left operand is strictly less than the right operand
	 */
	public static boolean static_lessThan(LocalDateTime left, LocalDateTime right) {
		return left.compareTo(right) < 0;
	}


	/**
	 * Compares two values for inequality; two null values are equal.
	 * @param left the left operand
	 * @param right the right operand
	 * @return true if the values are not equal
	 */
	public static boolean static_notEqual(LocalDateTime left, LocalDateTime right) {
		// Exactly the negation of equal(), including its null rules.
		return !((left == null || right == null) ? (left == null) == (right == null) : left.compareTo(right) == 0);
	}


	// -- conversion --


	/**
	 * Converts this primitive value to an instance of a {@link GlobalDateTime}.
	 * @return the converted value
	 */
	public GlobalDateTime toGlobal() {
		return this.toGlobal(0);
	}


	/**
	 * Converts this primitive value to an instance of a {@link GlobalDateTime}.
	 * @param offset the zone offset
	 * @return the converted value
	 */
	public GlobalDateTime toGlobal(int offset) {
		// Takes the same field values as a GlobalDateTime and then applies the given zone offset.
		// toGlobal() uses offset 0.
		return GlobalDateTime.of(_year, _month, _day, _hour, _minute, _second, _nano).zone(offset);
	}


	/**
	 * Returns a Julian Day count (utc) from the value.
	 * 
	 * @see GlobalDateTime#toJulian(GlobalDateTime)
	 * @see LocalDateTime#ofJulian(double)
	 * @param source
	 *            the source
	 * @return a Julian Day count (utc) of the value
	 */
	public static double toJulian(LocalDateTime source) {
		// Converts at offset 0 first, so the Julian count treats these fields as UTC.
		return GlobalDateTime.toJulian(source.toGlobal(0));
	}


	/**
	 * Gets the Unix date/time count of milliseconds from this value, interpreted in the default time zone.
	 * 
	 * @param object
	 *            the instance
	 * @return a long value
	 */
	public static long toMillis(LocalDateTime object) {
		// Reuses the thread's calendar and sets every field read by getTimeInMillis. The result is
		// interpreted in the default time zone.
		GregorianCalendar calendar = gc();
		calendar.set(Calendar.YEAR, object.getYear());
		calendar.set(Calendar.MONTH, object.getMonth() - 1);
		calendar.set(Calendar.DAY_OF_MONTH, object.getDay());
		calendar.set(Calendar.HOUR_OF_DAY, object.getHour());
		calendar.set(Calendar.MINUTE, object.getMinute());
		calendar.set(Calendar.SECOND, object.getSecond());
		// Sub-millisecond precision is truncated. For example, 1,999,999 ns becomes 1 ms.
		calendar.set(Calendar.MILLISECOND, object.getNano() / 1000000);
		return calendar.getTimeInMillis();
	}


	// -- string --


	/**
	 * Returns the canonical string representation of this value.
	 * @return a string representation of this value
	 */
	@Override
	public String toString() {
		// Capacity hint: a fixed part plus the length of the fractional-second text.
		CharBuffer result = new CharBuffer(18 + DateTimeFormat.nanoLength(_nano));
		DateTimeFormat.dateAppend(result, _year, _month, _day);
		result.add('T');
		DateTimeFormat.timeAppend(result, _hour, _minute, _second, _nano);
		return result.toString();
	}


	// -- defaults --


	static final LocalDateTime DEFAULT_LOCAL_DATE_TIME = LocalDateTime.of(2000, 1, 1, 0, 0, 0, 0);


	// -- members --


	private int _nano = 0;
	/**
	 * Time and date fields other than year and nano fit in a byte because of the range checks in
	 * of().
	 */
	private byte _second = 0;
	private byte _minute = 0;
	private byte _hour = 0;
	private byte _day = 0;
	private byte _month = 0;
	private int _year = 0;


}
