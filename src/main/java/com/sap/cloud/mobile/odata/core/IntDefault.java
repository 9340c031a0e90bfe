package com.sap.cloud.mobile.odata.core;

/**
 * The functions of this type use a default value for {@code null} values.
 */
public abstract class IntDefault {

  /**
   * Returns the integer value of the specified nullable integer, or
   * the specified default value, if the input equals null.
   * <p>
   * @param value the optional nullable Integer (may be null)
   * @param defaultValue the default value in case the input equals null
   * @return the integer value or the specified default value
   */
  public static int ifNull(Integer value, int defaultValue) {
    // Only null falls back to the default; any non-null value, including 0, is returned as it is.
    if (value == null) {
      return defaultValue;
    } else {
      return NullableInt.getValue(value);
    }
  }

  /**
   * Returns the integer value of the specified nullable integer, or 0,
   * if it equals null.
   * <p>
   * @param value the optional nullable Integer (may be null)
   * @return the integer value or 0 (zero)
   */
  public static int zeroIfNull(Integer value) {
    // Example: null gives 0, and 5 gives 5.
    return ifNull(value, 0);
  }
}
