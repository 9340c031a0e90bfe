/*
 * Helpers that treat a null byte array as "no value". Equality checks handle null on either side
 * first and only compare content when both arrays are present. getValue throws NullValueException
 * on null.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class NullableBinary
{
	/**
	 * Two nulls are equal and exactly one null is unequal. Otherwise the arrays are equal when
	 * BinaryOperator.compare returns 0.
	 */
	public static boolean equal(final byte[] nullable, final byte[] validValue)
	{
		return nullable == null || validValue == null ? (nullable == null) == (validValue == null) :
			BinaryOperator.compare(getValue(nullable), getValue(validValue)) == 0;
	}

	public static byte[] getValue(final byte[] nullable)
	{
		if (nullable == null) throw new NullValueException();

		return nullable;
	}

	/**
	 * False whenever nullable is null. Otherwise the result is BinaryOperator.equal on the two
	 * arrays.
	 */
	public static boolean hasValue(final byte[] nullable, final byte[] validValue)
	{
		return nullable != null && BinaryOperator.equal(getValue(nullable), validValue);
	}

	/**
	 * Example: null with alternative -1 gives -1, and a 4-byte array gives 4.
	 */
	public static int lengthWithDefault(final byte[] nullable, final int alternative)
	{
		return nullable == null ? alternative : nullable.length;
	}

	/**
	 * Follows the same null rules as equal with the results inverted.
	 */
	public static boolean notEqual(final byte[] nullable, final byte[] validValue)
	{
		return nullable == null || validValue == null ? (nullable == null) != (validValue == null) :
			BinaryOperator.compare(getValue(nullable), getValue(validValue)) != 0;
	}

	/**
	 * Null prints as the word "null". Other arrays go through BinaryFunction.toString.
	 */
	public static String toString(final byte[] nullable)
	{
		return nullable == null ? "null" : BinaryFunction.toString(getValue(nullable));
	}

	public static boolean isNull(final byte[] nullable)
	{
		return nullable == null;
	}

	public static boolean notNull(final byte[] nullable)
	{
		return nullable != null;
	}

	public static byte[] nullValue()
	{
		return null;
	}

	public static byte[] withValue(final byte[] validValue)
	{
		return validValue;
	}
}
