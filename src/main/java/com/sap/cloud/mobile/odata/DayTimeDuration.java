package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableDecimal;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.OverflowException;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

import java.math.BigDecimal;

/**
 * Represents an XS DayTimeDuration value.
 */
public class DayTimeDuration extends DataValue
{
	private DayTimeDuration() {}

	/**
	 * Optionally casts a DataValue? to DayTimeDuration?.
	 * 
	 * @param dataValue
	 *            The data value that may be a DayTimeDuration.
	 * @return A casted DayTimeDuration?.
	 */
	public static DayTimeDuration castOptional(DataValue dataValue)
	{
		return Any_asNullable_data_DayTimeDuration.cast(dataValue);
	}

	/**
	 * Requiredly casts a DataValue? to DayTimeDuration.
	 * 
	 * @param dataValue
	 *            The data value that must be a DayTimeDuration.
	 * @return A casted DayTimeDuration.
	 */
	public static DayTimeDuration castRequired(DataValue dataValue)
	{
		return Any_as_data_DayTimeDuration.cast(dataValue);
	}

	/**
	 * Compares one DayTimeDuration to another.
	 * 
	 * @param left
	 *            The left DayTimeDuration.
	 * @param right
	 *            The right DayTimeDuration.
	 * @return an integer less than 0 when the left value is less than the right
	 *         value, an integer greater than 0 when the left value is greater than
	 *         the right value, and 0 when the left value equals the right value.
	 */
	public static int compare(DayTimeDuration left, DayTimeDuration right)
	{
		return left.compareTo(right);
	}

	/**
	 * Compares this duration to another.
	 * 
	 * @param other
	 *            The other duration.
	 * @return an integer less than 0 when this DayTimeDuration is less than the
	 *         other DayTimeDuration, an integer greater than 0 when this
	 *         DayTimeDuration is greater than the other DayTimeDuration, and 0 when
	 *         this DayTimeDuration equals the other DayTimeDuration.
	 */
	public int compareTo(DayTimeDuration other)
	{
		// Durations of different sign order by sign alone; the difference of two signs in -1..1
		// stays within -2..2.
		int signMinus = _sign - other._sign;

		if (signMinus != 0)
		{
			return signMinus;
		}

		// Fields may hold values beyond their unit range, so both sides are normalized first; 1
		// day and 24 hours then compare equal.
		DayTimeDuration left = normalize();
		DayTimeDuration right = other.normalize();
		int minus;
		// Field differences are multiplied by the shared sign and only their sign matters, so two
		// negative durations order with the larger magnitude as the lesser.
		minus = (left._days - right._days) * _sign;

		if (minus != 0)
		{
			return minus;
		}

		minus = (left._hours - right._hours) * _sign;

		if (minus != 0)
		{
			return minus;
		}

		minus = (left._minutes - right._minutes) * _sign;

		if (minus != 0)
		{
			return minus;
		}

		minus = (left._seconds - right._seconds) * _sign;

		if (minus != 0)
		{
			return minus;
		}

		return (left._nanos - right._nanos) * _sign;
	}

	/**
	 * Returns <code>true</code> when one DayTimeDuration equals another.
	 * 
	 * @param left
	 *            The left DayTimeDuration?.
	 * @param right
	 *            The right DayTimeDuration?.
	 * @return <code>true</code> when the DayTimeDuration? values are equal; or, otherwise,
	 *         <code>false</code>.
	 */
	public static boolean equal(DayTimeDuration left, DayTimeDuration right)
	{
		// Two nulls are equal; a null and a non-null are not.
		if (left != null && right != null)
		{
			return left.compareTo(right) == 0;
		}
		else
		{
			// True only when both are null, since the non-null case is handled above.
			return left == null == (right == null);
		}
	}

	/**
	 * Returns <code>true</code> when this duration equals another duration.
	 * 
	 * @param otherObject
	 *            The other duration.
	 * @return <code>true</code> when this duration equals the other duration, and
	 *         <code>false</code> otherwise.
	 */
	@Override
	public boolean equals(final Object otherObject)
	{
		// Anything not a DayTimeDuration, null included, is unequal; equal durations need not
		// share field values, only their normalized form.
		if (!(otherObject instanceof DayTimeDuration))
		{
			return false;
		}
		else
		{
			return this.compareTo((DayTimeDuration) otherObject) == 0;
		}
	}

	/**
	 * Returns a dynamic data type instance that represents the static data type of
	 * this data value, specifically the `BasicType.DAY_TIME_DURATION` value of the
	 * `BasicType` enum.
	 * 
	 * @return The dynamic data type instance that represents the basic type
	 *         `BasicType.DAY_TIME_DURATION`.
	 */
	@Override
	public DataType getDataType()
	{
		return BasicType.DAY_TIME_DURATION;
	}

	/**
	 * Gets the number of days in this duration.
	 * 
	 * @return The number of days in this duration, a non-negative integer that
	 *         defaults to 0.
	 */
	public int getDays()
	{
		return _days;
	}

	/**
	 * Gets the number of hours in this duration.
	 * 
	 * @return The number of hours in this duration, a non-negative integer that
	 *         defaults to 0.
	 */
	public int getHours()
	{
		return _hours;
	}

	/**
	 * Gets the number of minutes in this DayTimeDuration.
	 * 
	 * @return The number of minutes in this DayTimeDuration, a non-negative
	 *         integer.
	 */
	public int getMinutes()
	{
		return _minutes;
	}

	/**
	 * Gets the number of nanoseconds in this DayTimeDuration.
	 * 
	 * @return The number of nanoseconds in this duration, an integer between 0 and
	 *         999,999,999.
	 */
	public int getNanos()
	{
		return _nanos;
	}

	/**
	 * Gets the number of seconds in this DayTimeDuration.
	 * 
	 * @return The number of seconds in this duration, a non-negative integer.
	 */
	public int getSeconds()
	{
		return _seconds;
	}

	/**
	 * Gets the sign of this duration.
	 * 
	 * @return A number indicating whether this duration is negative, zero, or
	 *         positive.
	 */
	public int getSign()
	{
		return _sign;
	}

	/**
	 * Returns <code>true</code> when this duration is greater than or equal to
	 * another duration.
	 * 
	 * @param duration
	 *            The other given duration.
	 * @return <code>true</code> when this duration is greater than or equal to the
	 *         given duration; or, otherwise, <code>false</code>.
	 */
	public boolean greaterEqual(final DayTimeDuration duration)
	{
		return compareTo(duration) >= 0;
	}

	/**
	 * Returns <code>true</code> when this duration is greater than another
	 * duration.
	 * 
	 * @param duration
	 *            The other duration.
	 * @return <code>true</code> when this duration is greater than the other
	 *         duration; or, otherwise, <code>false</code>.
	 */
	public boolean greaterThan(final DayTimeDuration duration)
	{
		return compareTo(duration) > 0;
	}

	/**
	 * Gets the hash code value for this DayTimeDuration value.
	 * 
	 * @return The hash code value for this DayTimeDuration value.
	 */
	@Override
	public int hashCode()
	{
		// The hash comes from the normalized string form, so 1 day and 24 hours, which compare
		// equal through equals, hash the same.
		return PearsonHashing.hashString(this.normalize().toString());
	}

	/**
	 * Returns true when this DayTimeDuration is less than or equal to the given
	 * DayTimeDuration.
	 * 
	 * @param duration
	 *            The given DayTimeDuration.
	 * @return true when this DayTimeDuration is less than or equal to the given
	 *         DayTimeDuration, and false otherwise.
	 */
	public boolean lessEqual(final DayTimeDuration duration)
	{
		return compareTo(duration) <= 0;
	}

	/**
	 * Returns <code>true</code> when this duration is less than another duration.
	 * 
	 * @param duration
	 *            The other duration.
	 * @return <code>true</code> when this duration is less than the other duration;
	 *         or, otherwise, <code>false</code>.
	 */
	public boolean lessThan(final DayTimeDuration duration)
	{
		return compareTo(duration) < 0;
	}

	/**
	 * Returns an equivalent DayTimeDuration that has normalized field values.
	 * 
	 * @return An equivalent DayTimeDuration with normalized field values.
	 */
	public DayTimeDuration normalize()
	{
		// Carries overflow upward from nanos to days, reusing one variable as the carry. For 90
		// seconds and 0 minutes the result is 1 minute and 30 seconds.
		int nanos = _nanos;
		// Since of() limits nanos to 0..999,999,999, this remainder equals the input and the carry
		// below is 0.
		int rightNanos = (int) (nanos % 1000000000);
		nanos = nanos / 1000000000;
		nanos += _seconds;
		int rightSeconds = (int) (nanos % 60);
		nanos = nanos / 60;
		nanos += _minutes;
		int rightMinutes = (int) (nanos % 60);
		nanos = nanos / 60;
		nanos += _hours;
		int rightHours = (int) (nanos % 24);
		nanos = nanos / 24;
		nanos += _days;
		// Days take whatever carry is left and are not reduced further.
		int rightDays = (int) nanos;

		// The sign is kept as it is; of() sets it to 0 only when every field is zero.
		return DayTimeDuration.of(_sign, rightDays, rightHours, rightMinutes, rightSeconds, rightNanos);
	}

	/**
	 * Returns <code>true</code> when this duration does not equal another duration.
	 * 
	 * @param duration
	 *            The other duration.
	 * @return <code>true</code> when this duration does not equal the other
	 *         duration; or, otherwise, <code>false</code>.
	 */
	public boolean notEqual(final DayTimeDuration duration)
	{
		return compareTo(duration) != 0;
	}

	/**
	 * Builds a new DayTimeDuration with the given fields.
	 * 
	 * @param sign
	 *            The sign of the DayTimeDuration.
	 * @param days
	 *            The days of the DayTimeDuration.
	 * @param hours
	 *            The hours of the DayTimeDuration.
	 * @param minutes
	 *            The minutes of the DayTimeDuration.
	 * @param seconds
	 *            The seconds of the DayTimeDuration.
	 * @return The new DayTimeDuration with the given fields.
	 */
	public static DayTimeDuration of(int sign, int days, int hours, int minutes, int seconds)
	{
		return DayTimeDuration.of(sign, days, hours, minutes, seconds, 0);
	}

	/**
	 * Builds a new DayTimeDuration with the given fields.
	 * 
	 * @param sign
	 *            Either 0, 1, or -1 to represent a zero, positive or negative
	 *            duration.
	 * @param days
	 *            A non-negative number of days.
	 * @param hours
	 *            A non-negative number of hours.
	 * @param minutes
	 *            A non-negative number of minutes.
	 * @param seconds
	 *            A non-negative number of seconds.
	 * @param nanoseconds
	 *            A non-negative number of nanoseconds.
	 * @return The new DayTimeDuration with the given fields.
	 */
	public static DayTimeDuration of(int sign, int days, int hours, int minutes, int seconds, int nanoseconds)
	{
		// The sign must be -1, 0 or 1; it is stored in a byte.
		Assert.isTrue((sign >= -1) && (sign <= 1),
				"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/DayTimeDuration.xs:94:9");

		// A duration whose fields are all zero always gets sign 0, so -PT0S and PT0S compare
		// equal.
		if ((days == 0) && (hours == 0) && (minutes == 0) && (seconds == 0) && (nanoseconds == 0))
		{
			sign = 0;
		}

		// Hours, minutes and seconds have no upper bound here; only nanos are limited to below one
		// second.
		Assert.isTrue(days >= 0,
				"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/DayTimeDuration.xs:103:9");
		Assert.isTrue(hours >= 0,
				"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/DayTimeDuration.xs:104:9");
		Assert.isTrue(minutes >= 0,
				"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/DayTimeDuration.xs:105:9");
		Assert.isTrue(seconds >= 0,
				"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/DayTimeDuration.xs:106:9");
		Assert.isTrue((nanoseconds >= 0) && (nanoseconds <= 999999999),
				"/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/DayTimeDuration.xs:107:9");

		// The argument order of _new1 differs from this method's, so keep the positions matched
		// when editing.
		return DayTimeDuration._new1(minutes, nanoseconds, hours, (byte) sign, seconds, days);
	}

	/**
	 * Creates a new DayTimeDuration from a given decimal number of seconds.
	 * 
	 * @param decimal
	 *            The given decimal.
	 * @return The new DayTimeDuration with the given decimal.
	 */
	public static DayTimeDuration ofDecimal(final BigDecimal decimal)
	{
		// Splits the decimal's text form into a whole-seconds part and a fraction part, leaving
		// out a leading minus.
		final String decimalValueString = DecimalFunction.toString(decimal);
		// 1 when the text starts with a minus, so the slice below skips that character.
		final int signSave = StringFunction.startsWith(decimalValueString, "-") ? 1 : 0;
		final int signMinus = signSave != 0 ? -1 : 1;
		final int offset = signSave;
		final int dot = StringFunction.indexOfChar(decimalValueString, '.');
		final String secondsString = dot == -1 ? StringFunction.slice(decimalValueString, offset)
				: StringFunction.slice(decimalValueString, offset, dot);
		final String nanosString = dot == -1 ? "" : StringFunction.slice(decimalValueString, dot + 1);
		// A whole part that does not fit in a long gives null, reported as an overflow.
		final Long secondsLong = NumberParser.parseLong(secondsString);

		if (secondsLong == null)
		{
			throw new OverflowException();
		}

		final long secondsLongValue = NullableLong.getValue(secondsLong);
		// 100000 seconds gives 1 day and 13600 seconds; hours and minutes stay 0 and the remainder
		// stays in seconds.
		final int days = (int) (secondsLongValue / 60 / 60 / 24);
		// Narrowing to int can wrap when the whole part holds too many days.
		final int seconds = (int) (secondsLongValue % (60 * 60 * 24));
		int nanos = 0;

		if (nanosString.length() != 0)
		{
			final CharBuffer nanosBuffer = new CharBuffer();
			nanosBuffer.append(nanosString);

			// Pads the fraction on the right to nine digits: ".5" becomes 500000000 nanos. Longer
			// fractions are cut to nine digits, not rounded.
			while (nanosBuffer.getLength() < 9)
			{
				nanosBuffer.add('0');
			}

			nanosBuffer.setLength(9);
			nanos = NullableInt.getValue(SchemaFormat.parseInt(nanosBuffer.toString()));
		}

		// A zero value gets sign 1 here, but of() still stores sign 0 for it.
		return DayTimeDuration.of(signMinus, days, 0, 0, seconds, nanos);
	}

	/**
	 * Creates a new DayTimeDuration from a given double number of seconds.
	 * 
	 * @param dataValueDouble
	 *            The given double.
	 * @return The new DayTimeDuration with the given double.
	 */
	public static DayTimeDuration ofDouble(final double dataValueDouble)
	{
		// The magnitude is formatted with exactly nine decimals, and the sign goes into the
		// duration prefix. For -1.5 this builds "-PT1.500000000S".
		final String doubleString = DoubleFunction.toFixed(DoubleMath.abs(dataValueDouble), 9);
		final String durationString = CharBuffer.join3(dataValueDouble < 0 ? "-PT" : "PT", doubleString,
				"S");

		// Fails when parse returns null for the built string.
		return (DayTimeDuration) NullableObject.getValue(DayTimeDuration.parse(durationString));
	}

	/**
	 * Parses a string as a DayTimeDuration.
	 * 
	 * @param input
	 *            The given string to be parsed.
	 * @return The DayTimeDuration as parsed from the input, or <code>null</code>
	 *         when the format of input is invalid.
	 */
	public static DayTimeDuration parse(String input)
	{
		try
		{
			// Accepts the form [-]P[nD][T[nH][nM][n[.n]S]]; any RuntimeException in parsing
			// becomes a null result.
			final DateTimeParser parser = DateTimeParser.getInstance("DayTimeDuration", input);
			int sign = parser.lookingAt('-') ? -1 : 1;

			parser.assertNext('P');

			boolean days$E = false;
			int days = 0;

			// Without a T right after P, a day count followed by D is required.
			if (!parser.lookingAt('T'))
			{
				days = parser.nextNumberP();
				parser.assertNext('D');

				days$E = true;
			}

			// Days only, without a time part.
			if (days$E && !parser.lookingAt('T'))
			{
				parser.assertDone();

				return DayTimeDuration.of(sign, days, 0, 0, 0, 0);
			}

			// The first number after T is read as hours; if no H follows, it is moved along to
			// minutes and then to seconds.
			int hours = parser.nextNumberP();
			int minutes;
			int seconds;

			if (parser.lookingAt('H'))
			{
				// Input may end right after H or M, as in "PT5H", with the other fields left at
				// zero.
				if (!parser.hasMore())
				{
					return DayTimeDuration.of(sign, days, hours, 0, 0, 0);
				}

				minutes = parser.nextNumberP();
			}
			else
			{
				minutes = hours;
				hours = 0;
			}

			if (parser.lookingAt('M'))
			{
				if (!parser.hasMore())
				{
					return DayTimeDuration.of(sign, days, hours, minutes, 0, 0);
				}

				seconds = parser.nextNumberP();
			}
			else
			{
				seconds = minutes;
				minutes = 0;
			}

			if (parser.lookingAt('S'))
			{
				parser.assertDone();

				return DayTimeDuration.of(sign, days, hours, minutes, seconds, 0);
			}

			parser.assertNext('.');

			// The fraction after the dot becomes nanos; its scaling depends on nextNumberN.
			int nanos = parser.nextNumberN();
			parser.assertNext('S');
			parser.assertDone();

			return DayTimeDuration.of(sign, days, hours, minutes, seconds, nanos);
		}
		catch (RuntimeException e)
		{
			// Any parse error is swallowed, so callers see only null for bad input.
			Ignore.valueOf_error(e);

			return null;
		}
	}

	/**
	 * Returns <code>true</code> when one duration is greater than or equal to
	 * another.
	 * 
	 * @param left
	 *            The left duration (on the left).
	 * @param right
	 *            The right duration (on the right).
	 * @return <code>true</code> when the left duration is greater than or equal to
	 *         the right duration; or, otherwise, <code>false</code>.
	 */
	public static boolean static_greaterEqual(final DayTimeDuration left, final DayTimeDuration right)
	{
		return left.compareTo(right) >= 0;
	}

	/**
	 * Returns <code>true</code> when one duration is greater than another.
	 * 
	 * @param left
	 *            The left duration.
	 * @param right
	 *            The right duration.
	 * @return <code>true</code> when the left duration is greater than the right
	 *         duration; or, otherwise, <code>false</code>.
	 */
	public static boolean static_greaterThan(final DayTimeDuration left, final DayTimeDuration right)
	{
		return left.compareTo(right) > 0;
	}

	/**
	 * Returns <code>true</code> when one duration is less than or equal to another.
	 * 
	 * @param left
	 *            The left duration.
	 * @param right
	 *            The right duration.
	 * @return <code>true</code> when the left duration is less than or equal to the
	 *         right duration; or, otherwise, <code>false</code>.
	 */
	public static boolean static_lessEqual(final DayTimeDuration left, final DayTimeDuration right)
	{
		return left.compareTo(right) <= 0;
	}

	/**
	 * Returns <code>true</code> when one duration is less than another.
	 * 
	 * @param left
	 *            The left duration.
	 * @param right
	 *            The right duration.
	 * @return <code>true</code> when the left duration is less than the right
	 *         duration; or, otherwise, <code>false</code>.
	 */
	public static boolean static_lessThan(final DayTimeDuration left, final DayTimeDuration right)
	{
		return left.compareTo(right) < 0;
	}

	/**
	 * Returns <code>true</code> when one DayTimeDuration? does not equal another
	 * one DayTimeDuration?.
	 * 
	 * @param left
	 *            The left DayTimeDuration?.
	 * @param right
	 *            The right DayTimeDuration?.
	 * @return <code>true</code> when the left DayTimeDuration? does not equal the
	 *         right DayTimeDuration?; or, otherwise, <code>false</code>.
	 */
	public static boolean static_notEqual(final DayTimeDuration left, final DayTimeDuration right)
	{
		// True when only one side is null; two nulls are equal.
		if (left != null && right != null)
		{
			return left.compareTo(right) != 0;
		}
		else
		{
			return left == null != (right == null);
		}
	}

	/**
	 * Converts this duration into a decimal of seconds with fractional seconds in
	 * nanoseconds.
	 * 
	 * @return The decimal of this duration.
	 */
	public BigDecimal toDecimal()
	{
		final CharBuffer decimalValueStringBuffer = new CharBuffer();

		if (getSign() < 0)
		{
			decimalValueStringBuffer.add('-');
		}

		// Sums in long so large day counts cannot overflow int: 1 day, 2 hours gives 93600.
		final String totalSecondsString = LongFunction
				.toString(getDays() * 86400L + getHours() * 3600L + getMinutes() * 60L + getSeconds());

		decimalValueStringBuffer.append(totalSecondsString);

		int nanos = getNanos();

		if (nanos != 0)
		{
			// Pads to nine digits and then drops trailing zero groups: 500000000 becomes "500",
			// 1500 becomes "000001500".
			String nanosString = StringFunction.padLeft(IntFunction.toString(nanos), 9, "0");

			if (StringFunction.endsWith(nanosString, "000000"))
			{
				nanosString = StringFunction.slice(nanosString, 0, 3);
			}
			else if (StringFunction.endsWith(nanosString, "000"))
			{
				nanosString = StringFunction.slice(nanosString, 0, 6);
			}

			decimalValueStringBuffer.add('.');
			decimalValueStringBuffer.append(nanosString);
		}

		// Fails when the built text cannot be parsed as a decimal.
		return NullableDecimal.getValue(SchemaFormat.parseDecimal(decimalValueStringBuffer.toString()));
	}

	/**
	 * Converts this duration into a double of seconds with fractional seconds in
	 * nanoseconds.
	 * 
	 * @return The double of this duration.
	 */
	public double toDouble()
	{
		// Goes through the decimal form, so precision is lost only in the final conversion to
		// double.
		return DecimalFunction.toDouble(this.toDecimal());
	}

	/**
	 * Outputs this duration as an XS:durationString.
	 * 
	 * @return A string representation of this duration.
	 */
	@Override
	public String toString()
	{
		final CharBuffer buffer = new CharBuffer();

		// Only sign -1 adds a minus; a zero duration never shows one.
		if (_sign == -1)
		{
			buffer.add('-');
		}

		buffer.add('P');

		// Zero fields are left out, and fields are written as stored, not normalized.
		if (_days != 0)
		{
			buffer.append(com.sap.cloud.mobile.odata.core.IntFunction.toString(_days));
			buffer.add('D');
		}

		if (_hours != 0 || _minutes != 0 || _seconds != 0 || _nanos != 0)
		{
			buffer.add('T');

			if (_hours != 0)
			{
				buffer.append(com.sap.cloud.mobile.odata.core.IntFunction.toString(_hours));
				buffer.add('H');
			}

			if (_minutes != 0)
			{
				buffer.append(com.sap.cloud.mobile.odata.core.IntFunction.toString(_minutes));
				buffer.add('M');
			}

			// Seconds are written whenever there is a fraction, so 0.5 seconds gives "0.5S".
			if (_seconds != 0 || _nanos != 0)
			{
				buffer.append(com.sap.cloud.mobile.odata.core.IntFunction.toString(_seconds));

				if (_nanos != 0)
				{
					DateTimeFormat.nanoAppend(buffer, _nanos);
				}

				buffer.add('S');
			}
		}

		final String rightString = buffer.toString();

		// A duration with no non-zero fields leaves only "P" or "-P", which are not valid
		// durations, so zero is written as "PT0S".
		if (StringOperator.equal(rightString, "P") || StringOperator.equal(rightString, "-P"))
		{
			return "PT0S";
		}

		return rightString;
	}

	/**
	 * Sets fields directly with no checks; callers go through of(), which validates them.
	 */
	private static DayTimeDuration _new1(int minutesM, int nanosM, int hoursM, byte signM, int secondsM, int daysM)
	{
		DayTimeDuration result = new DayTimeDuration();
		result._minutes = minutesM;
		result._nanos = nanosM;
		result._hours = hoursM;
		result._sign = signM;
		result._seconds = secondsM;
		result._days = daysM;

		return result;
	}
	
	/**
	 * Constant instance of the default (zero) DayTimeDuration.
	 */
	static final DayTimeDuration DEFAULT_DAY_TIME_DURATION = DayTimeDuration.of(0, 0, 0, 0, 0, 0);

	private byte _sign = 0;

	private int _days = 0;

	private int _hours = 0;

	private int _minutes = 0;

	private int _seconds = 0;

	private int _nanos = 0;
}
