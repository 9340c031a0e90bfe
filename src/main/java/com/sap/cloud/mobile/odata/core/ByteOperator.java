package com.sap.cloud.mobile.odata.core;

/**
 * Provides operators for the <code>Byte</code> primitive type.
 */
public abstract class ByteOperator {
	/**
	 * Returns the sum of two <code>byte</code> values.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return The sum of <code>left</code> and <code>right</code>.
	 */
	public static byte add(byte left, byte right) {
		// Byte operands are widened to int, so the true result is computed and then range-checked.
		return check(left + right);
	}

	/**
	 * Throws OverflowException outside -128 to 127; for example 100 + 100 = 200 throws.
	 */
	static byte check(int value) {
		if (value < ByteConstant.MIN_VALUE || value > ByteConstant.MAX_VALUE) {
			// Throws instead of narrowing, which would silently wrap 200 to -56.
			throw new OverflowException();
		}
		
		return (byte)value;
	}

	/**
	 * Compares one <code>byte</code> value to another.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>-1</code> if <code>left</code> < <code>right</code>, <code>0</code> if <code>left == right</code>, or <code>+1</code> if <code>left</code> > <code>right</code>.
	 */
	public static int compare(byte left, byte right) {
		if (left < right) {
			return -1;
		}
		
		if (left == right) {
			return 0;
		}
		
		return 1;
	}

	/**
	 * Checks whether the first <code>byte</code> is equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left == right</code>.
	 */
	public static boolean equal(byte left, byte right) {
		return left == right;
	}
	
	/**
	 * Computes the quotient of two <code>byte</code> values. The quotient is rounded towards zero.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>left / right</code> if <code>right != 0</code>.
	 * @throws InfinityException If <code>right == 0</code>.
	 */
	public static byte divide(byte left, byte right) {
		if (right == 0) {
			// Division by zero is reported as an InfinityException.
			throw new InfinityException();
		}
		
		// The check is still needed: -128 / -1 = 128 does not fit in a byte.
		return check(left / right);
	}

	/**
	 * Checks whether the first specified <code>byte</code> is greater than or equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left >= right</code>.
	 */
	public static boolean greaterEqual(byte left, byte right) {
		return left >= right;
	}
	
	/**
	 * Checks whether the first specified <code>byte</code> is greater than the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left > right</code>.
	 */
	public static boolean greaterThan(byte left, byte right) {
		return left > right;
	}

	/**
	 * Checks whether the first specified <code>byte</code> is less than or equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left <= right</code>.
	 */
	public static boolean lessEqual(byte left, byte right) {
		return left <= right;
	}
	
	/**
	 * Checks whether the first specified <code>byte</code> is less than the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left < right</code>.
	 */
	public static boolean lessThan(byte left, byte right) {
		return left < right;
	}
	
	/**
	 * Computes the product of two <code>byte</code> values.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return The product of <code>left</code> and <code>right</code>.
	 */
	public static byte multiply(byte left, byte right) {
		return check(left * right);
	}
	
	/**
	 * Negates a <code>byte</code> value.
	 * 
	 * @param operand The operand to negate.
	 * @return The negated value of <code>operand</code>.
	 */
	public static byte negate(byte operand) {
		// Negating -128 gives 128, which the check rejects.
		return check(-operand);
	}
	
	/**
	 * Checks whether the first specified <code>byte</code> is not equal to the second.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>true</code> iff <code>left != right</code>.
	 */
	public static boolean notEqual(byte left, byte right) {
		return left != right;
	}
	
	/**
	 * Computes the remainder of two <code>byte</code> values.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return <code>left % right</code>.
	 */
	public static byte remainder(byte left, byte right) {
		// A zero right operand is not tested here.
		return check(left % right);
	}
	
	/**
	 * Returns the difference of two <code>byte</code> values.
	 * 
	 * @param left The left operand.
	 * @param right The right operand.
	 * @return The difference of <code>left</code> and <code>right</code>.
	 */
	public static byte subtract(byte left, byte right) {
		return check(left - right);
	}
}
