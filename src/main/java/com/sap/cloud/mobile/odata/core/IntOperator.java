package com.sap.cloud.mobile.odata.core;

// The Int operators and comparison functions
public abstract class IntOperator {

  // add: Adds (+) the left and the right value
  public static int add(int left, int right) {
    // The sum is computed as a long and then range-checked, so an overflow throws instead of
    // wrapping around.
    return IntOperator.check((long) left + (long) right);
  }

  // Check: Tests the range of a long value
  static int check(long x) {
    // Any long value outside the int range throws OverflowException.
    if ((x < (long) IntConstant.MIN_VALUE) || (x > (long) IntConstant.MAX_VALUE)) throw new OverflowException();
    return (int) x;
  }

  // divide: Divides (/) the left by the right value
  public static int divide(int left, int right) {
    // A zero divisor throws InfinityException before dividing. MIN_VALUE divided by -1 gives
    // 2147483648 as a long, so check throws OverflowException.
    if (right == 0) throw new InfinityException();
    return IntOperator.check((long) left / (long) right);
  }

  // multiply: Multiplies (*) both values
  public static int multiply(int left, int right) {
    return IntOperator.check((long) left * (long) right);
  }

  // negate: Returns the negative (unary -) value of this value
  public static int negate(int value) {
    if (value == IntConstant.MIN_VALUE) throw new OverflowException();
    return -value;
  }

  // remainder: Returns the remainder of the left and the right value.
  // 
  // Note: This function returns a negative value, if the left value is negative.
  public static int remainder(int left, int right) {
    // A right value of zero is not checked here, so the long remainder throws ArithmeticException.
    // Example: -7 % 3 gives -1.
    return IntOperator.check((long) left % (long) right);
  }

  // subtract: Subtracts (-) the right from the left value
  public static int subtract(int left, int right) {
    return IntOperator.check((long) left - (long) right);
  }

  // Gets -1, 0 or 1 depending on whether this number is less than, equal or greater
  // than the other number.
  public static int compare(int left, int right) {
    return (left < right) ? -1 : ((left == right) ? 0 : 1);
  }

  // Tests whether the left value equals the right value.
  public static boolean equal(int left, int right) {
    return left == right;
  }

  // Tests whether the left value is greater than or equal to the right value.
  public static boolean greaterEqual(int left, int right) {
    return left >= right;
  }

  // Tests whether the left value is greater than the right value.
  public static boolean greaterThan(int left, int right) {
    return left > right;
  }

  // Tests whether the left value is less than or equal to the right value.
  public static boolean lessEqual(int left, int right) {
    return left <= right;
  }

  // Tests whether the left value is less than the right value.
  public static boolean lessThan(int left, int right) {
    return left < right;
  }

  // Tests whether the left value differs from the right value.
  public static boolean notEqual(int left, int right) {
    return left != right;
  }
}
