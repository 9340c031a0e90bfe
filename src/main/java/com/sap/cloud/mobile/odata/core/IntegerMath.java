package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

// some additional functions to compute with Integer values.
public abstract class IntegerMath {
  private static final BigInteger INTEGER_ZERO = new BigInteger("0");

  // Returns the absolute value of this number (a trivial function).
  public static BigInteger abs(BigInteger value) {
    // A null value fails inside compare.
    return IntegerOperator.lessThan(value, INTEGER_ZERO) ? IntegerOperator.negate(value) : value;
  }

  // Returns the maximum value of both specified values.
  public static BigInteger max(BigInteger left, BigInteger right) {
    // When both values are equal, left is returned.
    return IntegerOperator.greaterThan(right, left) ? right : left;
  }

  // Returns the minimum value of both specified values.
  public static BigInteger min(BigInteger left, BigInteger right) {
    return IntegerOperator.lessThan(right, left) ? right : left;
  }

  // The sign (-1 = negative, 0 = zero, 1 = positive) of this number (a trivial
  // function)
  public static int sign(BigInteger value) {
    // compareTo is documented only by its sign, so IntMath.sign clamps the result to -1, 0 or 1.
    return IntMath.sign(IntegerOperator.compare(value, INTEGER_ZERO));
  }
}
