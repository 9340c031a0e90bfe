package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.BigInteger;

// Trivial functions to ignore values.
public abstract class Ignore {

  // Ignores errors.
  public static void valueOf_error(RuntimeException value) {}

  // Ignores any value.
  public static void valueOf_any(Object value) {}

  // Ignores binary values.
  public static void valueOf_binary(byte[] value) {}

  // Ignores Boolean values.
  public static void valueOf_boolean(boolean value) {}

  // Ignores byte values.
  public static void valueOf_byte(byte value) {}

  // Ignores character values.
  public static void valueOf_char(char value) {}

  // Ignores decimal values.
  public static void valueOf_decimal(BigDecimal value) {}

  // Ignores double values.
  public static void valueOf_double(double value) {}

  // Ignores float values.
  public static void valueOf_float(float value) {}

  // Ignores Integer values.
  public static void valueOf_int(int value) {}

  // Ignores integer values.
  public static void valueOf_integer(BigInteger value) {}

  // Ignores long values.
  public static void valueOf_long(long value) {}

  // Ignores nullable binary values.
  public static void valueOf_nullableBinary(byte[] value) {}

  // Ignores nullable Boolean values.
  public static void valueOf_nullableBoolean(Boolean value) {}

  // Ignores nullable byte values.
  public static void valueOf_nullableByte(Byte value) {}

  // Ignores nullable character values.
  public static void valueOf_nullableChar(Character value) {}

  // Ignores nullable decimal values.
  public static void valueOf_nullableDecimal(BigDecimal value) {}

  // Ignores nullable double values.
  public static void valueOf_nullableDouble(Double value) {}

  // Ignores nullable float values.
  public static void valueOf_nullableFloat(Float value) {}

  // Ignores nullable Integer values.
  public static void valueOf_nullableInt(Integer value) {}

  // Ignores nullable integer values.
  public static void valueOf_nullableInteger(BigInteger value) {}

  // Ignores nullable long values.
  public static void valueOf_nullableLong(Long value) {}

  // Ignores nullable short values.
  public static void valueOf_nullableShort(Short value) {}

  // Ignores nullable string values.
  public static void valueOf_nullableString(String value) {}

  // Ignores short values.
  public static void valueOf_short(short value) {}

  // Ignores string values.
  public static void valueOf_string(String value) {}
}
