/*
 * Static arithmetic and comparison helpers for double values. Each arithmetic result passes
 * through check, which returns its argument unchanged. Only divide adds a guard, throwing
 * InfinityException for a zero divisor instead of returning an infinity or NaN.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class DoubleOperator {
	public static double add(double a, double b) { return check(a + b); }
	public static double divide(double a, double b) {
		// The test b == 0d is also true for -0.0, so dividing by either signed zero throws.
		if (b == 0d) { throw new InfinityException(); }
		return check(a / b);
	}
	public static double multiply(double a, double b) { return check(a * b); }
	public static double negate(double a) { return check(-a); }
	public static double remainder(double a, double b) { return check(a % b); }
	public static double subtract(double a, double b) { return check(a - b); }
	static double check(double value) { return value; }

	/**
	 * A NaN on either side makes both tests false, so compare(NaN, 1.0) and compare(1.0, NaN) both
	 * return 1, while 0.0 and -0.0 compare as 0.
	 */
	public static int compare(double a, double b) { return (a < b ? -1 : (a == b ? 0 : 1)); }
	public static boolean equal(double a, double b) { return a == b; }
	public static boolean greaterEqual(double a, double b) { return a >= b; }
	public static boolean greaterThan(double a, double b) { return a > b; }
	public static boolean lessEqual(double a, double b) { return a <= b; }
	public static boolean lessThan(double a, double b) { return a < b; }
	public static boolean notEqual(double a, double b) { return a != b; }
}
