package com.sap.cloud.mobile.odata.core;

/**
 * Provides operators for the <code>Binary</code> primitive type.
 */
public abstract class BinaryOperator {
	/**
	 * Compares two <code>byte[]</code> values lexicographically.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return Result of the comparison.
	 */
	public static int compare(byte[] left, byte[] right) {
		// Byte values compare as signed, so -128 sorts before 1, and a prefix sorts before any
		// longer array that starts with it.
		int leftLength = left.length;
		int rightLength = right.length;
		int length = IntMath.min(leftLength, rightLength);
		for (int i = 0; i < length; i += 1) {
			// The difference of two bytes fits in an int (-255 to 255), so subtracting cannot
			// overflow.
			int comparison = left[i] - right[i];
			if (comparison != 0) {
				return comparison;
			}
		}
		// Equal prefixes fall back to length: {1,2} versus {1,2,3} gives 2 - 3 = -1.
		return leftLength - rightLength;
	}

	/**
	 * Checks whether the first specified <code>byte[]</code> is equal to the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left == right</code>.
	 */
	public static boolean equal(byte[] left, byte[] right) {
		int leftLength = left.length;
		int rightLength = right.length;
		// Arrays of different lengths are never equal, so the byte-by-byte comparison is skipped.
		if (leftLength != rightLength) {
			return false;
		}

		return compare(left, right) == 0;
	}

	/**
	 * Checks whether the first specified <code>byte[]</code> is greater than or equal to the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left >= right</code>.
	 */
	public static boolean greaterEqual(byte[] left, byte[] right) {
		return compare(left, right) >= 0;
	}

	/**
	 * Checks whether the first specified <code>byte[]</code> is greater than the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left > right</code>.
	 */
	public static boolean greaterThan(byte[] left, byte[] right) {
		return compare(left, right) > 0;
	}

	/**
	 * Checks whether the first specified <code>byte[]</code> is less than or equal to the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left <= right</code>.
	 */
	public static boolean lessEqual(byte[] left, byte[] right) {
		return compare(left, right) <= 0;
	}

	/**
	 * Checks whether the first specified <code>byte[]</code> is less than the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left < right</code>.
	 */
	public static boolean lessThan(byte[] left, byte[] right) {
		return compare(left, right) < 0;
	}

	/**
	 * Checks whether the first specified <code>byte[]</code> is not equal to the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left != right</code>.
	 */
	public static boolean notEqual(byte[] left, byte[] right) {
		int leftLength = left.length;
		int rightLength = right.length;
		// Mirrors equal: a length mismatch settles the answer without comparing contents.
		if (leftLength != rightLength) {
			return true;
		}

		return compare(left, right) != 0;
	}
}
