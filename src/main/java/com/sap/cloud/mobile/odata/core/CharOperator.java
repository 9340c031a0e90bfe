package com.sap.cloud.mobile.odata.core;

/**
 * Provides operators for the <code>Char</code> primitive type.
 */
public abstract class CharOperator {
	/**
	 * Compares one <code>char</code> value to another.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return The result of <code>(int)left - (int)right</code>.
	 */
	public static int compare(char left, char right) {
		// A char widens to a non-negative int, so the difference stays within -65535 to 65535 and
		// cannot overflow.
		return left - right;
	}

	/**
	 * Checks whether the first specified <code>char</code> is equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left == right</code>.
	 */
	public static boolean equal(char left, char right) {
		return left == right;
	}
	
	/**
	 * Checks whether the first specified <code>char</code> is greater than or equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>(int)left >= (int)right</code>.
	 */
	public static boolean greaterEqual(char left, char right) {
		return left >= right;
	}
	
	/**
	 * Checks whether the first specified <code>char</code> is greater than the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>(int)left > (int)right</code>.
	 */
	public static boolean greaterThan(char left, char right) {
		return left > right;
	}

	/**
	 * Checks whether the first specified <code>char</code> is less than or equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>(int)left <= (int)right</code>.
	 */
	public static boolean lessEqual(char left, char right) {
		return left <= right;
	}
	
	/**
	 * Checks whether the first specified <code>char</code> is less than the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>(int)left < (int)right</code>.
	 */
	public static boolean lessThan(char left, char right) {
		return left < right;
	}
	
	/**
	 * Checks whether the first specified <code>char</code> is not equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left != right</code>.
	 */
	public static boolean notEqual(char left, char right) {
		return left != right;
	}
}
