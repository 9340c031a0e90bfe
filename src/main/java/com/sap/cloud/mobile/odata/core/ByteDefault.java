package com.sap.cloud.mobile.odata.core;

/**
 * Provides methods for handling nullable <code>Byte</code> values.
 */
public abstract class ByteDefault {
	/**
	 * Returns <code>value</code> if non-null, otherwise, returns <code>0</code>.
	 *
	 * @param value A nullable byte.
	 * @return Either <code>value</code> if non-null, or <code>0</code>.
	 */
	public static byte zeroIfNull(Byte value) {
		return ifNull(value, (byte)0);
	}

	/**
	 * Returns <code>value</code> if non-null, otherwise, returns <code>ifNull</code>.
	 *
	 * @param value A nullable byte.
	 * @param ifNull Value to return if <code>value</code> is null.
	 * @return Either <code>value</code> if non-null, or <code>ifNull</code>.
	 */
	public static byte ifNull(Byte value, byte ifNull) {
		if (value == null) {
			return ifNull;
		}
		
		return NullableByte.getValue(value);
	}
}
