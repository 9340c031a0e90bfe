package com.sap.cloud.mobile.odata.core;

/**
 * Contains various short-valued operator functions.
 */
public abstract class ShortOperator {

    /**
     * Returns the negative of the supplied value.
     *
     * @param value is the value.
     */
    public static short negate(short value) {
        // Negating MIN_VALUE overflows, so this throws OverflowException.
        return check(-value);
    }

    /**
     * Returns the sum of the arguments.
     */
    public static short add(short arg1, short arg2) {
        // The sum is computed in int and then range-checked, so overflow throws rather than
        // wrapping.
        return check(arg1 + arg2);
    }

    /**
     * Returns the difference between the arguments.
     */
    public static short subtract(short arg1, short arg2) {
        return check(arg1 - arg2);
    }

    /**
     * Throws an exception if the argument is not valid for the type short.
     *
     * @param arg is the argument.
     * @return the argument cast to type short.
     */
    static short check(int arg) {
        // Arithmetic on shorts is widened to int in Java, so results are checked here before
        // narrowing; the cast alone would wrap silently.
        if (arg < ShortConstant.MIN_VALUE || arg > ShortConstant.MAX_VALUE) {
            throw new OverflowException();
        }
        return (short)arg;
    }

    /**
     * Returns the product of the arguments.
     */
    public static short multiply(short arg1, short arg2) {
        // The product of two shorts always fits in an int, so the check sees the true value.
        return check(arg1 * arg2);
    }

    /**
     * Returns the quotient of the arguments.
     */
    public static short divide(short arg1, short arg2) {
        // Division by zero is reported as InfinityException. MIN_VALUE / -1 gives 32768, which the
        // check then rejects.
        if (arg2 == 0) {
            throw new InfinityException();
        }
        return check(arg1 / arg2);
    }

    /**
     * Returns the remainder of one argument divided by the other.
     */
    public static short remainder(short arg1, short arg2) {
        // No zero test here, so a zero divisor gives Java's ArithmeticException.
        return check(arg1 % arg2);
    }

    /**
     * Returns {@code true} when the arguments are equal.
     */
    public static boolean equal(short arg1, short arg2) {
        return arg1 == arg2;
    }

    /**
     * Returns {@code true} when the arguments are not equal.
     */
    public static boolean notEqual(short arg1, short arg2) {
        return arg1 != arg2;
    }

    /**
     * Returns {@code true} when the first argument is greater than the second.
     */
    public static boolean greaterThan(short arg1, short arg2) {
        return arg1 > arg2;
    }

    /**
     * Returns {@code true} when the first argument is greater than, or equal to, the second.
     */
    public static boolean greaterEqual(short arg1, short arg2) {
        return arg1 >= arg2;
    }

    /**
     * Returns {@code true} when the first argument is less than the second.
     */
    public static boolean lessThan(short arg1, short arg2) {
        return arg1 < arg2;
    }

    /**
     * Returns {@code true} when the first argument is less than, or equal to, the second.
     */
    public static boolean lessEqual(short arg1, short arg2) {
        return arg1 <= arg2;
    }

    /**
     * Compares the two values.
     *
     * @param arg1 is the first argument.
     * @param arg2 is the second argument.
     * @return {@code -1} when the first argument is less than the second, {@code 0} when they are equal, and {@code 1}
     * when first argument is greater than the second.
     */
    public static int compare(short arg1, short arg2) {
        return arg1 < arg2 ? -1 : arg1 == arg2 ? 0 : 1;
    }
}
