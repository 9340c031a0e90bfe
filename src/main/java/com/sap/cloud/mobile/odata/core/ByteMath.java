package com.sap.cloud.mobile.odata.core;

/**
 * Provides methods for performing common mathematical functions with <code>byte</code> values.
 */
public abstract class ByteMath {
	/**
	 * Returns the absolute value of the <code>byte</code> value.
	 *
	 * @param value The value whose absolute value is to be returned.
	 * @return The absolute value of <code>value</code>.
	 */
	public static byte abs(byte value) {
		// The absolute value of -128 does not fit in a byte, so it is clamped to 127 instead of
		// wrapping.
		if (value < 0) {
			if (value == ByteConstant.MIN_VALUE) {
				value = ByteConstant.MAX_VALUE;
			} else {
				value = (byte)(-value);
			}
		}
		
		return value;
	}

	/**
	 * Returns the greater of two <code>byte</code> values.
	 * 
	 * @param value1 The first <code>byte</code> value.
	 * @param value2 The second <code>byte</code> value.
	 * @return The larger of <code>value1</code> and <code>value2</code>.
	 */
	public static byte max(byte value1, byte value2) {
		// On a tie, value1 is returned.
		if (value2 > value1) {
			return value2;
		}
		
		return value1;
	}

	/**
	 * Returns the smaller of two <code>byte</code> values.
	 * 
	 * @param value1 The first <code>byte</code> value.
	 * @param value2 The second <code>byte</code> value.
	 * @return The smaller of <code>value1</code> and <code>value2</code>.
	 */
	public static byte min(byte value1, byte value2) {
		// On a tie, value1 is returned.
		if (value2 < value1) {
			return value2;
		}
		
		return value1;
	}
	
	/**
	 * Returns the sign of a <code>byte</code> value.
	 * 
	 * @param value The <code>byte</code> value to check.
	 * @return <code>-1</code> if the value is negative, <code>+1</code> if the value is positive, or <code>0</code> if the value is exactly zero.
	 */
	public static int sign(byte value) {
		// Always returns -1, 0 or 1.
		if (value < 0) {
			return -1;
		}

		if (value == 0) {
			return 0;
		}

		return 1;
	}
}
