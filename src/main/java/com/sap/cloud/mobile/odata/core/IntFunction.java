package com.sap.cloud.mobile.odata.core;

public abstract class IntFunction {

  /**
   * Radix 10 never reaches this check in toString, because that radix takes a separate path.
   */
  static void checkRadix(int radix)
  {
    Assert.isTrue(((radix >= 2) && (radix <= 36)), "Radix must be between 2 and 36.");
  }

  // Returns the digit character for the specified digit value.
  static char toDigit(int digit)
  {
    Assert.isTrue((digit >= 0) && (digit < 36), "/Volumes/Data/home/ppurple/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/core/BasicFunctions.xs:1863:9");
    // 0x30 is '0', and 0x37 plus 10 is 'A', so digits above 9 are uppercase letters; for example,
    // 11 gives 'B'.
    int code = (digit < 10) ? (digit + 0x30) : (digit + 0x37);
    return (char) (code & 0xffff);
  }

	// Returns the string representation of this integer.
	public static String toString(int value) {
		return toString(value, 10);
	}
  /**
   * Returns the string representation of this integer for the specified
   * radix.
   * <p>
   * @param value the value
   * @param radix the radix (range: 2-36)
   * @return the string
   */
  public static String toString(int value, int radix) {
    String result = null;
    // Radix 10 skips checkRadix and goes straight to SchemaFormat.
    if (radix == 10)
    {
      // Optimization: Use the default conversion.
      result = SchemaFormat.formatInt(value);
    }
    else
    {
      // Check the radix
      checkRadix(radix);
      if (value == 0)
      {
        // Trivial case.
        result = "0";
      }
      else
      {
        // MIN_VALUE cannot be negated within an int, so its text for each radix is given directly.
        if (value == IntConstant.MIN_VALUE)
        {
          // This represents a special case, since the internal representation
          // of value must fit to a 32 bits integer. This conversion for negative
          // values does not work for -2147483648 and must be handled separately.
          switch (radix)
          {
            case 2: result = "-10000000000000000000000000000000"; break;
            case 3: result = "-12112122212110202102"; break;
            case 4: result = "-2000000000000000"; break;
            case 5: result = "-13344223434043"; break;
            case 6: result = "-553032005532"; break;
            case 7: result = "-104134211162"; break;
            case 8: result = "-20000000000"; break;
            case 9: result = "-5478773672"; break;
            case 10: result = "-2147483648"; break;
            // These fixed strings use lowercase letters, while toDigit produces uppercase ones, so
            // the minimum value is printed in a different case from all other values.
            case 11: result = "-a02220282"; break;
            case 12: result = "-4bb2308a8"; break;
            case 13: result = "-282ba4aab"; break;
            case 14: result = "-1652ca932"; break;
            case 15: result = "-c87e66b8"; break;
            case 16: result = "-80000000"; break;
            case 17: result = "-53g7f549"; break;
            case 18: result = "-3928g3h2"; break;
            case 19: result = "-27c57h33"; break;
            case 20: result = "-1db1f928"; break;
            case 21: result = "-140h2d92"; break;
            case 22: result = "-ikf5bf2"; break;
            case 23: result = "-ebelf96"; break;
            case 24: result = "-b5gge58"; break;
            case 25: result = "-8jmdnkn"; break;
            case 26: result = "-6oj8ioo"; break;
            case 27: result = "-5ehnckb"; break;
            case 28: result = "-4clm98g"; break;
            case 29: result = "-3hk7988"; break;
            case 30: result = "-2sb6cs8"; break;
            case 31: result = "-2d09uc2"; break;
            case 32: result = "-2000000"; break;
            case 33: result = "-1lsqtl2"; break;
            case 34: result = "-1d8xqrq"; break;
            case 35: result = "-15v22un"; break;
            case 36: result = "-zik0zk"; break;
            default: throw new UndefinedException();
          }
        }
        else
        {
          var buffer = new CharBuffer();
          boolean negate = (value < 0);
          // This negation is safe here because MIN_VALUE was handled above.
          if (negate) value = -value;
          // Digits come out least significant first. For example, 10 in radix 2 adds "0101", which
          // is then reversed to "1010".
          while (value > 0)
          {
            int digit = value % radix;
            value = value / radix;
            buffer.add(toDigit(digit));
          }
          // The sign is added last so that after the reversal it appears first.
          if (negate) buffer.add('-');
          buffer.reverse();
          result = buffer.toString();
        }
      }
    }
    return result;
  }

  // Formats the value as "{U+XXXX}" with at least four hexadecimal digits.
  public static String unicodePlus(int value) {
    var buffer = new CharBuffer(8);
    buffer.append("{U+");
    // Example: 0x41 gives "41", which is padded to "0041", so the result is "{U+0041}"; values
    // needing more than four digits are not cut.
    buffer.append(StringFunction.padLeft(IntFunction.toString(value, 16), 4, "0"));
    buffer.append("}");
    return buffer.toString();
  }

  // Combines the low 8 bits of four values into an Integer, from the most
  // significant byte to the least significant byte.
  public static int fromBytes(int h, int l, int hh, int ll) {
    // Example: fromBytes(0x12, 0x34, 0x56, 0x78) gives 0x12345678; bits above the low 8 of each
    // argument are dropped.
    return ((h & 0xff) << 24) | ((l & 0xff) << 16) | ((hh & 0xff) << 8) | (ll & 0xff);
  }

	// Applies the rules to truncate values (for a representation in smaller
	// memory chunks than 4 bytes), if the truncation rules do exist.
	public static int truncateIfNeeded(int value) {
		return value;
	}
}
