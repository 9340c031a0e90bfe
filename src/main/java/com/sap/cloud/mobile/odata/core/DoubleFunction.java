package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.util.Locale;

public abstract class DoubleFunction {

	/**
	 * Returns true if the number is not infinite, otherwise false.
	 * @param value The value being tested.
	 * @return True if the tested value is not infinite, otherwise false.
	 */
	public static boolean isFinite(double value) {
		// Only infinity is excluded, so NaN counts as finite here; callers wanting a real number
		// must also test isNaN.
		return !Double.isInfinite(value);
	}

	/**
	 * Returns true if the number is positive or negative infinity,
	 * otherwise false.
	 * @param value The value being tested.
	 * @return True for positive or negative infinity, otherwise false.
	 */
	public static boolean isInfinite(double value) {
		// NaN is not infinite, so it would pass the isFinite negation; the NaN test keeps it out
		// of this result.
		return !isFinite(value) && !isNaN(value);
	}

	/**
	 * Returns true if the number is not a number, otherwise false.
	 * @param value The value being tested.
	 * @return True if the value is NaN, otherwise false.
	 */
	public static boolean isNaN(double value) {
		return Double.isNaN(value);
	}

	/**
	 * Converts a double to exponential format.
	 * @param value The value to be converted.
	 * @return The exponential representation of {@code value} as a string.
	 */
	public static String toExponential(double value) {
		// Sixteen digits after the point, enough for every significant digit of a double.
		return toExponential(value, 16);
	}

	/**
	 * Converts a double to exponential format.
	 * @param value The value to be converted.
	 * @param precision Precision.
	 * @return The exponential representation of {@code value} as a string.
	 */
	public static String toExponential(double value, int precision) {
		// NaN and infinity have no BigDecimal form, so they go through toString instead.
		if (isNaN(value) || isInfinite(value)) {
			return toString(value);
		}
		String pattern = "%." + precision + "e";
		// BigDecimal holds the exact binary value of the double, so the digits are exact and not
		// the shortest decimal. Locale.US keeps the decimal point a period.
		String fmt = String.format(Locale.US, pattern, new BigDecimal(value));
		return SchemaFormat.prettyExponential(fmt);
	}

	/**
	 * Converts a double to fixed-point notation.
	 * @param value The value to be converted.
	 * @param precision The number of decimal places.
	 * @return The fixed-point notation of {@code value} as a string.
	 */
	public static String toFixed(double value, int precision) {
		if (isNaN(value) || isInfinite(value)) {
			return toString(value);
		}
		String pattern = "%." + precision + "f";
		// Locale.US keeps the decimal separator a period whatever the default locale is.
		return String.format(Locale.US, pattern, value);
	}

	/**
	 * Converts a double to its string representation.
	 * @param value The value to be converted.
	 * @return The string representation of {@code value}.
	 */
	public static String toString(double value) {
		return SchemaFormat.formatDouble(value);
	}

	/**
	 * Java casts apply: fractions truncate toward zero, NaN becomes 0, and out-of-range values
	 * saturate for int and long but wrap for byte and short.
	 */
	public static byte byteValue(double value) { return (byte)value; }
	public static int intValue(double value) { return (int)value; }
	public static long longValue(double value) { return (long)value; }
	public static short shortValue(double value) { return (short)value; }
}
