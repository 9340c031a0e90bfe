package com.sap.cloud.mobile.odata.core;

public abstract class ByteConstant {
	/**
	 * The maximum value of a <code>byte</code>.
	 */
	public static final byte MAX_VALUE = (byte)127;

	/**
	 * The minimum value of a <code>byte</code>.
	 */
	public static final byte MIN_VALUE = (byte)-128;
}
