package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

// The Integer operators and comparison functions
public abstract class IntegerOperator {
  private static final BigInteger INTEGER_ZERO = new BigInteger("0");

  // add: Adds (+) the left and the right value
  public static BigInteger add(BigInteger left, BigInteger right) {
    return left.add(right);
  }

  // Gets -1, 0 or 1 depending on whether this number is less than, equal or greater
  // than the other number.
  public static int compare(BigInteger left, BigInteger right) {
    // Only the sign of the result is meaningful; callers compare it with 0 rather than with -1 or
    // 1.
    return left.compareTo(right);
  }

  // divide: Divides (/) the left by the right value
  public static BigInteger divide(BigInteger left, BigInteger right) {
    // Dividing by zero throws InfinityException rather than BigInteger's ArithmeticException. The
    // quotient is truncated toward zero; for example, -7 / 2 gives -3.
    if (IntegerOperator.equal(right, INTEGER_ZERO)) throw new InfinityException();
    return left.divide(right);
  }

  // Tests whether the left value equals the right value.
  public static boolean equal(BigInteger left, BigInteger right) {
    // This uses compareTo rather than equals, so values are compared only by their numeric value.
    return IntegerOperator.compare(left, right) == 0;
  }

  // Tests whether the left value is greater than or equal to the right value.
  public static boolean greaterEqual(BigInteger left, BigInteger right) {
    return IntegerOperator.compare(left, right) >= 0;
  }

  // Tests whether the left value is greater than the right value.
  public static boolean greaterThan(BigInteger left, BigInteger right) {
    return IntegerOperator.compare(left, right) > 0;
  }

  // Tests whether the left value is less than or equal to the right value.
  public static boolean lessEqual(BigInteger left, BigInteger right) {
    return IntegerOperator.compare(left, right) <= 0;
  }

  // Tests whether the left value is less than the right value.
  public static boolean lessThan(BigInteger left, BigInteger right) {
    return IntegerOperator.compare(left, right) < 0;
  }

  // multiply: Multiplies (*) both values
  public static BigInteger multiply(BigInteger left, BigInteger right) {
    return left.multiply(right);
  }

  // negate: Returns the negative (unary -) value of this value
  public static BigInteger negate(BigInteger value) {
    return value.negate();
  }

  // Tests whether the left value differs from the right value.
  public static boolean notEqual(BigInteger left, BigInteger right) {
    return IntegerOperator.compare(left, right) != 0;
  }

  // remainder: Returns the remainder of the left and the right value.
  // 
  // Note: This function returns a negative value, if the left value is negative.
  public static BigInteger remainder(BigInteger left, BigInteger right) {
    // A zero divisor is not checked here, so BigInteger throws ArithmeticException. Example: -7
    // remainder 2 gives -1.
    return left.remainder(right);
  }

  // subtract: Subtracts (-) the right from the left value
  public static BigInteger subtract(BigInteger left, BigInteger right) {
    return left.subtract(right);
  }
}
