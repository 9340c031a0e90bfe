package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.util.Locale;

public abstract class FloatFunction {

	/**
	 * Returns true if the number is not infinite, otherwise false.
	 * @param value The value being tested.
	 * @return True if the tested value is not infinite, otherwise false.
	 */
	public static boolean isFinite(float value) {
		// Only infinity is excluded, so NaN counts as finite here.
		return !Float.isInfinite(value);
	}

	/**
	 * Returns true if the number is positive or negative infinity,
	 * otherwise false.
	 * @param value The value being tested.
	 * @return True for positive or negative infinity, otherwise false.
	 */
	public static boolean isInfinite(float value) {
		// The NaN test keeps NaN out of this result, because NaN also passes the isFinite
		// negation.
		return !isFinite(value) && !isNaN(value);
	}

	/**
	 * Returns true if the number is not a number, otherwise false.
	 * @param value The value being tested.
	 * @return True if the value is NaN, otherwise false.
	 */
	public static boolean isNaN(float value) {
		return Float.isNaN(value);
	}

	/**
	 * Converts a float to exponential format.
	 * @param value The value to be converted.
	 * @return The exponential representation of {@code value} as a string.
	 */
	public static String toExponential(float value) {
		// Eight digits after the point cover a float's significant digits.
		return toExponential(value, 8);
	}

	/**
	 * Converts a float to exponential format.
	 * @param value The value to be converted.
	 * @param precision Precision.
	 * @return The exponential representation of {@code value} as a string.
	 */
	public static String toExponential(float value, int precision) {
		// BigDecimal cannot hold NaN or infinity, so these go to the float text form instead.
		if (isNaN(value) || isInfinite(value)) {
			return toString(value);
		}
		String pattern = "%." + precision + "e";
		// The float widens to double exactly, so BigDecimal holds its exact binary value. For
		// example, 0.1f prints digits beyond 0.1.
		String fmt = String.format(Locale.US, pattern, new BigDecimal(value));
		return SchemaFormat.prettyExponential(fmt);
	}

	/**
	 * Converts a float to fixed-point notation.
	 * @param value The value to be converted.
	 * @param precision The number of decimal places.
	 * @return The fixed-point notation of {@code value} as a string.
	 */
	public static String toFixed(float value, int precision) {
		// This check keeps the float text form for special values; DoubleFunction would format
		// them as doubles.
		if (isNaN(value) || isInfinite(value)) {
			return toString(value);
		}
		// Widening is exact, but the digits show the float's binary value. For example, 0.1f with
		// precision 10 gives "0.1000000015".
		return DoubleFunction.toFixed(value, precision);
	}

	/**
	 * Converts a float to its string representation.
	 * @param value The value to be converted.
	 * @return The string representation of {@code value}.
	 */
	public static String toString(float value) {
		return SchemaFormat.formatFloat(value);
	}

	/**
	 * Java casts apply: fractions truncate toward zero, NaN becomes 0, and byte and short wrap.
	 */
	public static byte byteValue(float value) { return (byte)value; }
	public static int intValue(float value) { return (int)value; }
	public static long longValue(float value) { return (long)value; }
	public static short shortValue(float value) { return (short)value; }

}
