package com.sap.cloud.mobile.odata.core;

/** Number parser: provide basic string to number conversions. */
public abstract class NumberParser {

	/** True if the text parses to a value within byte range. */
	static public boolean isByte(String text) {
		Byte byteResult = parseByte(text);
		return byteResult != null;
	}

	/** Test if text is a valid number with optional leading sign and optional decimal point; allowed leading zeros. */
	static public boolean isDecimal(String text) {
		// Accepts "-.5" and "5.". A lone "." or "-" is rejected.
		return NumberParser.isNumber(text, true);
	}

	/** Test if text is a "0x" or "0X" prefixed hex number with 1 to 8 hex digits. */
	static public boolean isHex(String text) {
		// Both prefix cases are accepted, but the hex digits after the prefix may be in either
		// case.
		boolean starts = StringFunction.startsWith(text, "0x");
		if (! starts) starts = StringFunction.startsWith(text, "0X");

		if (starts) {
			final int L = text.length();
			// Width counts only the digits; for "0x" the width is 0, so it is rejected.
			int width = L-2;
			for (int index=2; index<L; ++index) {
				char c = text.charAt(index);
				if (! CharFunction.isHexDigit(c)) return false;
			}
			// Eight hex digits is the most that fits in 32 bits.
			return width >= 1 && width <= 8; // Not more than 32 bits.
		}

		return false;
	}

	/** True if the text parses to a value within int range. */
	static public boolean isInt(String text) {
		Integer intResult = parseInt(text);
		return intResult != null;
	}

	/** Test if text is an integer with optional leading sign, leading zeros are allowed. */
	static public boolean isInteger(String text) {
		return NumberParser.isNumber(text, false);
	}

	/** True if the text parses to a value within long range. */
	static public boolean isLong(String text) {
		Long longResult = parseLong(text);
		return longResult != null;
	}
	
	/**
	 * Checks form only, with no range limit. Throws if text is null.
	 */
	static private boolean isNumber(String text, boolean decimal) {
		final int L = text.length();
		boolean sign = false;
		int dotAt = -1;
		for (int i=0; i<L; ++i) {
			char c;
			switch (c = text.charAt(i)) {
			// A sign is allowed only at position 0, so "1-2" is rejected.
			case '-':
				if (i != 0) return false;
				sign = true;
				continue;
			case '+':
				if (i != 0) return false;
				sign = true;
				continue;
			case '.':
				// With decimal false, any dot fails. A second dot always fails.
				if (!decimal || dotAt != -1) return false;
				dotAt = i;
				break;
			default:
				if (! CharFunction.isDigit(c)) return false;
			}
		}

		// At least one digit besides the sign and the decimal point.
		int len = L - (sign ? 1 : 0) - (dotAt != -1 ? 1 : 0);
		// For example, "+." gives 2 - 1 - 1 = 0 and is rejected.
		return len != 0;
	}

	/** True if the text parses to a value within short range. */
	static public boolean isShort(String text) {

		java.lang.Short shortResult = parseShort(text);
		return (shortResult != null);
	}

	/** Convert string to byte; null if invalid or out of range. Form allowed: optional leading sign, leading zeros. */
	static public Byte parseByte(String text) {
		// Parsing as int first means "0128" becomes 128 and is then rejected as outside the byte
		// range.
		Integer intResult = parseInt(text);
		if (intResult != null) {
			int n = NullableInt.getValue(intResult);
			if (n >= java.lang.Byte.MIN_VALUE && n <= java.lang.Byte.MAX_VALUE) {
				return (byte) n;
			}
		}
		return null;
	}

	/** Convert "0x" prefixed hex text of up to 8 digits to int; null if not valid hex. */
	static public Integer parseHex(String text) {
		if (! isHex(text)) return null;

		int n = 2;
		// The sum is kept in a double so that 8 digits, up to 0xFFFFFFFF, do not overflow while
		// accumulating.
		double number = 0.0;
		for (final int L = text.length(); n < L; n++) {
		    number = number*16 + Base16Binary.getCharAsInt(text.charAt(n));
		}

		// Values above the int range wrap around to negative.
		if (number >= 2147483648.0 ) {
			number -= 4294967296.0;
		}

		return (int) number;
	}

	/** Parse an integer; on invalid data, null is returned. */
	static public Integer parseInt(String text) {
		return parseInt(text, 10);
	}

	/** Parse an integer in the given radix; on invalid data, null is returned. */
	static public java.lang.Integer parseInt(String text, int radix) {
		// The radix is validated before the text is read. Null text throws.
		IntFunction.checkRadix(radix);
		int L = text.length();

		if (L > 0) {
			boolean negative = false;
			int resultNegative = 0;
			int index = 0;
			// The limit is -MAX_VALUE unless the sign is '-', so "+2147483648" fails while
			// "-2147483648" succeeds.
			int minInt = -java.lang.Integer.MAX_VALUE;

			char first = text.charAt(index++);
			// Any character below '0' must be a sign. A lone sign with no digits returns null.
			if (first < '0') {
				if (first == '-') {
					negative = true;
					minInt = java.lang.Integer.MIN_VALUE;
				} else if (first != '+') {
					return null;
				}
				if (L == 1) {
					return null;
				}
			} else {
				int digit = getDigit(first);
				if (digit < 0 || digit >= radix) {
					return null;
				}
				// The value is accumulated as a negative number because the negative range is one
				// larger than the positive range.
				resultNegative = -digit;
			}

			int multmin = minInt / radix;
			while (index < L) {
				int digit = getDigit(text.charAt(index++));
				if (digit < 0 || digit >= radix) {
					return null;
				}
				// Checking against multmin before multiplying catches overflow before it can wrap.
				if (resultNegative < multmin) {
					return null;
				}
				resultNegative *= radix;
				// Checking before subtracting keeps the result at or above minInt, so it never
				// goes past it.
				if (resultNegative < (minInt + digit)) {
					return null;
				}
				resultNegative -= digit;
			}

			// Negating is safe because the positive path is capped at -MAX_VALUE.
			return negative ? resultNegative : -resultNegative;
		}

		return null;
	}

	/** Parse a long; on invalid data, null is returned. */
	static public Long parseLong(String text) {
		return parseLong(text, 10);
	}

	/** Parse a long in the given radix; on invalid data, null is returned. */
	static public java.lang.Long parseLong(String text, int radix) {
		// Same algorithm as parseInt(String, int), with long limits.
		IntFunction.checkRadix(radix);
		int L = text.length();

		if (L > 0) {
			boolean negative = false;
			long resultNegative = 0;
			int index = 0;
			// "+9223372036854775808" fails, while the '-' form reaches Long.MIN_VALUE.
			long minLong = -java.lang.Long.MAX_VALUE;

			char first = text.charAt(index++);
			if (first < '0') {
				if (first == '-') {
					negative = true;
					minLong = java.lang.Long.MIN_VALUE;
				} else if (first != '+') {
					return null;
				}
				if (L == 1) {
					return null;
				}
			} else {
				int digit = getDigit(first);
				if (digit < 0 || digit >= radix) {
					return null;
				}
				resultNegative = -digit;
			}

			// The bound is checked before the multiply, so the multiply can never overflow.
			long multmin = minLong / radix;
			while (index < L) {
				int digit = getDigit(text.charAt(index++));
				if (digit < 0 || digit >= radix) {
					return null;
				}
				if (resultNegative < multmin) {
					return null;
				}
				resultNegative *= radix;
				if (resultNegative < (minLong + digit)) {
					return null;
				}
				resultNegative -= digit;
			}

			return negative ? resultNegative : -resultNegative;
		}

		return null;
	}

	/** Convert string to short; null if invalid or out of range. Form allowed: optional leading sign, leading zeros. */
	static public Short parseShort(String text) {
		// Parsed as an int and then range checked, so "40000" returns null.
		Integer intResult = parseInt(text);
		if (intResult != null) {
			int n = NullableInt.getValue(intResult);
			if (n >= java.lang.Short.MIN_VALUE && n <= java.lang.Short.MAX_VALUE) {
				return (short) n;
			}
		}
		return null;
	}

	/** Converts digit characters, letter characters to digit value; else return -1. */
	static private int getDigit(char ch) {
		// Letters of either case map to 10 through 35. Whether a digit is allowed depends on the
		// radix check done by the caller.
		if (ch >= '0' && ch <= '9') {
			return ch - '0';
		} else if (ch >= 'A' && ch <= 'Z') {
			return ch - 'A' + 10;
		} else if (ch >= 'a' && ch <= 'z') {
			return ch - 'a' + 10;
		}
		return -1;
	}
}
