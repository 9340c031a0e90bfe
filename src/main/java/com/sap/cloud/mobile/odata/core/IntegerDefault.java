package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

/**
 * The functions of this type use a default value for {@code null} values.
 */
public abstract class IntegerDefault {
  private static final BigInteger INTEGER_ZERO = new BigInteger("0");

  /**
   * Returns the integer value of the specified nullable integer, or 0,
   * if it equals null.
   * <p>
   * @param value the optional nullable Integer (may be null)
   * @return the integer value or 0 (zero)
   */
  public static BigInteger zeroIfNull(BigInteger value) {
    // Null gives a shared zero instance, and any non-null value is returned unchanged.
    return ifNull(value, INTEGER_ZERO);
  }

  /**
   * Returns the integer value of the specified nullable integer, or
   * the specified default value, if the input equals null.
   * <p>
   * @param value the optional nullable Integer (may be null)
   * @param defaultValue the default value in case the input equals null
   * @return the integer value or the specified default value
   */
  public static BigInteger ifNull(BigInteger value, BigInteger defaultValue) {
    // Only null is replaced; the defaultValue itself may also be null and is returned as given.
    if (value == null) {
      return defaultValue;
    } else {
      return value;
    }
  }
}
