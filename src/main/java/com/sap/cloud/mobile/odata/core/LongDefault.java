/*
 * Turns a nullable Long into a primitive long, using a fallback when the value is null.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongDefault
{
	public static long ifNull(final Long value, final long alternative)
	{
		return value == null ? alternative : NullableLong.getValue(value);
	}

	/**
	 * Example: null gives 0 and 7 gives 7.
	 */
	public static long zeroIfNull(final Long value)
	{
		return ifNull(value, 0L);
	}
}
