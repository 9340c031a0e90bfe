package com.sap.cloud.mobile.odata.core;

// Some additional functions to compute with Integer values.
public abstract class IntMath {

  // Returns the absolute value of this number (a trivial function).
  // 
  // Note: The result of Int.minValue is computed as: Int.maxValue!
  public static int abs(int value) {
    // MIN_VALUE maps to MAX_VALUE, one less than its true magnitude, so the result is never
    // negative.
    return (value >= 0) ? value : ((value != IntConstant.MIN_VALUE) ? -value : IntConstant.MAX_VALUE);
  }

  // Returns the maximum value of both specified values.
  public static int max(int x, int y) {
    // When both values are equal, x is returned.
    return (y > x) ? y : x;
  }

  // Returns the minimum value of both specified values.
  public static int min(int x, int y) {
    return (y < x) ? y : x;
  }

  // The sign (-1 = negative, 0 = zero, 1 = positive) of this number (a trivial
  // function)
  public static int sign(int value) {
    // Example: sign(-7) gives -1.
    return (value < 0) ? -1 : ((value == 0) ? 0 : 1);
  }
}
