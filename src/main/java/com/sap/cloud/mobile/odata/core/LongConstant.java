/*
 * Bounds of a signed 64-bit long, held as plain constants.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongConstant
{
	public static final long MAX_VALUE = 9223372036854775807L;

	public static final long MIN_VALUE = -9223372036854775808L;
}
