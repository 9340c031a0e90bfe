/*
 * Static arithmetic and comparison helpers for float values, mirroring the double versions.
 * Arithmetic results pass through an identity check, and divide throws InfinityException for a
 * zero divisor.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class FloatOperator {
	public static float add(float a, float b) { return check(a + b); }
	public static float divide(float a, float b) {
		// The test b == 0f is also true for -0.0f, so either signed zero throws.
		if (b == 0f) { throw new InfinityException(); }
		return check(a / b);
	}
	public static float multiply(float a, float b) { return check(a * b); }
	public static float negate(float a) { return check(-a); }
	public static float remainder(float a, float b) { return check(a % b); }
	public static float subtract(float a, float b) { return check(a - b); }
	static float check(float value) { return value; }

	/**
	 * With NaN on either side both tests fail and the result is 1; 0f and -0f compare as 0.
	 */
	public static int compare(float a, float b) { return (a < b ? -1 : (a == b ? 0 : 1)); }
	public static boolean equal(float a, float b) { return a == b; }
	public static boolean greaterEqual(float a, float b) { return a >= b; }
	public static boolean greaterThan(float a, float b) { return a > b; }
	public static boolean lessEqual(float a, float b) { return a <= b; }
	public static boolean lessThan(float a, float b) { return a < b; }
	public static boolean notEqual(float a, float b) { return a != b; }
}
