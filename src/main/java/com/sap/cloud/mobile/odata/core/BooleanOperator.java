package com.sap.cloud.mobile.odata.core;

/**
 * Provides operators for the <code>Boolean</code> primitive type.
 */
public abstract class BooleanOperator {
	/**
	 * Compares two <code>boolean</code> values with the <code>false < true</code> ordering relation.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return Result of the comparison.
	 */
	public static int compare(boolean left, boolean right) {
		// Maps false to 0 and true to 1, so the result is always -1, 0 or 1.
		int leftAsInt = left ? 1 : 0;
		int rightAsInt = right ? 1 : 0;
		return leftAsInt - rightAsInt;
	}

	/**
	 * Checks whether the first specified <code>boolean</code> is equal to the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left == right</code>.
	 */
	public static boolean equal(boolean left, boolean right) {
		return left == right;
	}

	/**
	 * Checks whether the first specified <code>boolean</code> is not equal to the second.
	 *
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left != right</code>.
	 */
	public static boolean notEqual(boolean left, boolean right) {
		return left != right;
	}
}
