package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.BigInteger;

// ---------------------------------------------------------------------------
// CONVERSIONS
// ---------------------------------------------------------------------------
public abstract class IntegerFunction {

  // Creates a new Integer value from a Byte value.
  public static BigInteger fromByte(byte value) {
    return BigInteger.valueOf(value);
  }

  // Creates a new Integer value from a Decimal value.
  public static BigInteger fromDecimal(BigDecimal value) {
    // The rounding rules are those of DecimalFunction.toInteger.
    return DecimalFunction.toInteger(value);
  }

  // Creates a new Integer value from a Double value.
  public static BigInteger fromDouble(double value) {
    // The double is first formatted with zero decimal places and the text is parsed, so rounding
    // follows DoubleFunction.toFixed; values such as NaN or infinity depend on how that text
    // parses.
    return SchemaFormat.toInteger(DoubleFunction.toFixed(value, 0));
  }

  // Creates a new Integer value from a Float value.
  public static BigInteger fromFloat(float value) {
    // Same approach as fromDouble, using FloatFunction.toFixed.
    return SchemaFormat.toInteger(FloatFunction.toFixed(value, 0));
  }

  // Creates a new Integer value from an Int value.
  public static BigInteger fromInt(int value) {
    return BigInteger.valueOf(value);
  }

  // Creates a new Integer value from a Long value.
  public static BigInteger fromLong(long value) {
    return BigInteger.valueOf(value);
  }

  // Creates a new Integer value from a Short value.
  public static BigInteger fromShort(short value) {
    return BigInteger.valueOf(value);
  }

  // Converts this value to a Byte value.
  public static byte toByte(BigInteger value) {
    // The narrowing conversions go through the decimal text, so range checking and errors come
    // from the SchemaFormat parsers rather than from bit truncation.
    return SchemaFormat.toByte(IntegerFunction.toString(value));
  }

  // Converts this value to a Decimal value.
  public static BigDecimal toDecimal(BigInteger value) {
    return SchemaFormat.toDecimal(IntegerFunction.toString(value));
  }

  // Converts this value to a Double value.
  public static double toDouble(BigInteger value) {
    return SchemaFormat.toDouble(IntegerFunction.toString(value));
  }

  // Converts this value to a Float value.
  public static float toFloat(BigInteger value) {
    return SchemaFormat.toFloat(IntegerFunction.toString(value));
  }

  // Converts this value to an Int value.
  public static int toInt(BigInteger value) {
    return SchemaFormat.toInt(IntegerFunction.toString(value));
  }

  // Converts this value to a Long value.
  public static long toLong(BigInteger value) {
    return SchemaFormat.toLong(IntegerFunction.toString(value));
  }

  // Converts this value to a Short value.
  public static short toShort(BigInteger value) {
    return SchemaFormat.toShort(IntegerFunction.toString(value));
  }

  // Returns the string representation of this integer.
  public static String toString(BigInteger value) {
    return SchemaFormat.formatInteger(value);
  }
}
