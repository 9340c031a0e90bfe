/*
 * Simple long helpers: absolute value, larger, smaller and sign.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongMath
{
	/**
	 * MIN_VALUE has no positive long, so it is clamped to MAX_VALUE and the result is never
	 * negative.
	 */
	public static long abs(final long value)
	{
		return value < 0L ? (value == LongConstant.MIN_VALUE ? LongConstant.MAX_VALUE : -value) : value;
	}

	public static long max(final long left, final long right)
	{
		return right > left ? right : left;
	}

	public static long min(final long left, final long right)
	{
		return right < left ? right : left;
	}

	/**
	 * Returns -1, 0 or 1. Example: -42 gives -1.
	 */
	public static int sign(final long value)
	{
		return value < 0L ? -1 : value == 0L ? 0 : 1;
	}
}
