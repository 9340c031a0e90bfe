/*
 * Converts a long to text in any radix. Radix 10 goes to SchemaFormat. Other radixes go through a
 * check, a shortcut for zero and a fixed table for MIN_VALUE, then a digit loop that builds the
 * text in reverse.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongFunction
{
	/**
	 * A long needs no narrowing, so the value comes back unchanged.
	 */
	public static long truncateIfNeeded(final long value)
	{
		return value;
	}

	public static String toString(final long value)
	{
		return toString(value, 10);
	}

	public static String toString(long value, final int radix)
	{
		if (radix == 10) return SchemaFormat.formatLong(value);

		// IntFunction.checkRadix runs before any digit work.
		IntFunction.checkRadix(radix);

		// Zero must return here: the digit loop below would not run and would leave the buffer
		// empty.
		if (value == 0L) return "0";

		// MIN_VALUE cannot be negated, so its representations are fixed.
		if (value == LongConstant.MIN_VALUE)
		{
			// Each case returns a fixed literal for that radix instead of computing digits.
			switch (radix)
			{
				case 2:
				{
					return "-1000000000000000000000000000000000000000000000000000000000000000";
				}
				case 3:
				{
					return "-2021110011022210012102010021220101220222";
				}
				case 4:
				{
					return "-20000000000000000000000000000000";
				}
				case 5:
				{
					return "-1104332401304422434310311213";
				}
				case 6:
				{
					return "-1540241003031030222122212";
				}
				case 7:
				{
					return "-22341010611245052052301";
				}
				case 8:
				{
					return "-1000000000000000000000";
				}
				case 9:
				{
					return "-67404283172107811828";
				}
				case 10:
				{
					return "-9223372036854775808";
				}
				case 11:
				{
					return "-1728002635214590698";
				}
				case 12:
				{
					return "-41a792678515120368";
				}
				case 13:
				{
					return "-10b269549075433c38";
				}
				case 14:
				{
					return "-4340724c6c71dc7a8";
				}
				case 15:
				{
					return "-160e2ad3246366808";
				}
				case 16:
				{
					return "-8000000000000000";
				}
				case 17:
				{
					return "-33d3d8307b214009";
				}
				case 18:
				{
					return "-16agh595df825fa8";
				}
				case 19:
				{
					return "-ba643dci0ffeehi";
				}
				case 20:
				{
					return "-5cbfjia3fh26ja8";
				}
				case 21:
				{
					return "-2heiciiie82dh98";
				}
				case 22:
				{
					return "-1adaibb21dckfa8";
				}
				case 23:
				{
					return "-i6k448cf4192c3";
				}
				case 24:
				{
					return "-acd772jnc9l0l8";
				}
				case 25:
				{
					return "-64ie1focnn5g78";
				}
				case 26:
				{
					return "-3igoecjbmca688";
				}
				case 27:
				{
					return "-27c48l5b37oaoq";
				}
				case 28:
				{
					return "-1bk39f3ah3dmq8";
				}
				case 29:
				{
					return "-q1se8f0m04isc";
				}
				case 30:
				{
					return "-hajppbc1fc208";
				}
				case 31:
				{
					return "-bm03i95hia438";
				}
				case 32:
				{
					return "-8000000000000";
				}
				case 33:
				{
					return "-5hg4ck9jd4u38";
				}
				case 34:
				{
					return "-3tdtk1v8j6tpq";
				}
				case 35:
				{
					return "-2pijmikexrxp8";
				}
				case 36:
				{
					return "-1y2p0ij32e8e8";
				}
				// A radix with no case in the table throws UndefinedException.
				default:
				{
					throw new UndefinedException();
				}
			}
		}

		long rdx = radix;
		CharBuffer buffer = new CharBuffer();
		boolean neg = value < 0L;

		// MIN_VALUE has already returned above, so this negation cannot overflow.
		if (neg) value = -value;

		// Takes the lowest digit first, so the buffer fills in reverse. Example: -10 in radix 2
		// becomes 10 and gives digits 0, 1, 0, 1. Adding '-' makes "0101-", and reversing gives
		// "-1010".
		while (value > 0L)
		{
			int digit = (int) (value % rdx);
			value /= rdx;

			buffer.add(IntFunction.toDigit(digit));
		}

		if (neg) buffer.add('-');

		buffer.reverse();

		return buffer.toString();
	}
}
