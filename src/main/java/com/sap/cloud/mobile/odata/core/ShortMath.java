package com.sap.cloud.mobile.odata.core;

/**
 * Contains various short-valued arithmetic functions.
 */
public abstract class ShortMath {

    /**
     * Tests the sign of an value.
     *
     * @param value is the value whose sign is to be tested.
     * @return {@code -1} when the value is less than zero, {@code 0} when it is zero, and {@code 1} when it is
     * positive.
     */
    public static int sign(short value) {
        return value < 0 ? -1 : value == 0 ? 0 : 1;
    }

    /**
     * The absolute value of a value.
     *
     * @param value is the value.
     * @return the absolute value.
     */
    public static short abs(short value) {
        if (value < 0) {
            // The negation of MIN_VALUE does not fit in a short, so it saturates to MAX_VALUE
            // rather than overflowing.
            return value == ShortConstant.MIN_VALUE ? ShortConstant.MAX_VALUE : (short)-value;
        }
        return value;
    }


    /**
     * The largest of the given values.
     *
     * @param a is the first value.
     * @param b is the second value.
     * @return The largest of the given values.
     */
    public static short max(short a, short b) {
        return b > a ? b : a;
    }

    /**
     * The smallest of the given values.
     *
     * @param a is the first value.
     * @param b is the second value.
     * @return The smallest of the given values.
     */
    public static short min(short a, short b) {
        return b < a ? b : a;
    }
}
