/*
 * Checked long arithmetic: add, subtract, multiply, divide and remainder each work on BigInteger
 * copies of the operands. check then turns the result back into a long, or throws
 * OverflowException when it falls outside the long range. Comparisons use plain primitive
 * operators.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

public abstract class LongOperator
{
	/**
	 * Accepts only results in MIN_VALUE..MAX_VALUE. Example: MAX_VALUE + 1 as a BigInteger is
	 * above the upper bound, so it throws.
	 */
	static long check(final BigInteger value)
	{
		if (IntegerOperator.greaterEqual(value, IntegerFunction.fromLong(LongConstant.MIN_VALUE)) &&
			IntegerOperator.lessEqual(value, IntegerFunction.fromLong(LongConstant.MAX_VALUE))) return IntegerFunction.toLong(value);

		throw new OverflowException();
	}

	public static long add(final long left, final long right)
	{
		return check(IntegerOperator.add(IntegerFunction.fromLong(left), IntegerFunction.fromLong(right)));
	}

	/**
	 * A zero divisor throws InfinityException before any BigInteger work. MIN_VALUE / -1 is one
	 * above MAX_VALUE, so check throws OverflowException.
	 */
	public static long divide(final long left, final long right)
	{
		if (right == 0L) throw new InfinityException();

		return check(IntegerOperator.divide(IntegerFunction.fromLong(left), IntegerFunction.fromLong(right)));
	}

	public static long multiply(final long left, final long right)
	{
		return check(IntegerOperator.multiply(IntegerFunction.fromLong(left), IntegerFunction.fromLong(right)));
	}

	/**
	 * MIN_VALUE has no positive counterpart, so negating it throws. Every other value is negated
	 * directly.
	 */
	public static long negate(final long operand)
	{
		if (operand == LongConstant.MIN_VALUE) throw new OverflowException();

		return -operand;
	}

	public static long remainder(final long left, final long right)
	{
		return check(IntegerOperator.remainder(IntegerFunction.fromLong(left), IntegerFunction.fromLong(right)));
	}

	public static long subtract(final long left, final long right)
	{
		return check(IntegerOperator.subtract(IntegerFunction.fromLong(left), IntegerFunction.fromLong(right)));
	}

	/**
	 * Returns -1, 0 or 1 and never the difference, which could overflow.
	 */
	public static int compare(final long left, final long right)
	{
		return left < right ? -1 : left == right ? 0 : 1;
	}

	public static boolean equal(final long left, final long right)
	{
		return left == right;
	}

	public static boolean greaterEqual(final long left, final long right)
	{
		return left >= right;
	}

	public static boolean greaterThan(final long left, final long right)
	{
		return left > right;
	}

	public static boolean lessEqual(final long left, final long right)
	{
		return left <= right;
	}

	public static boolean lessThan(final long left, final long right)
	{
		return left < right;
	}

	public static boolean notEqual(final long left, final long right)
	{
		return left != right;
	}
}
