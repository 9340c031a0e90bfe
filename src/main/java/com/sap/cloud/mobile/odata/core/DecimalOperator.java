package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Operations on decimal values.
 */
public abstract class DecimalOperator
{
    /**
     * Add two decimal values.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return The result of `a + b`.  
     */
    public static BigDecimal add( final BigDecimal a, final BigDecimal b ) {

        // Exact; the result takes the larger scale, e.g. 1.5 + 2.25 = 3.75.
        return a.add(b);
    }

    /**
     * Compare two decimal values.  
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return A negative, zero, or positive value if `a` is less than, equal to, or greater than `b`.
     */
    public static int compare( final BigDecimal a, final BigDecimal b ) {

        // Compares by value and ignores scale, so 2.0 and 2.00 are equal, unlike with
        // BigDecimal.equals.
        return a.compareTo(b);
    }

    /**
     * Divide two decimal values.  
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return The result of `a / b`, truncated to the scale of `a`.  
     */
    public static BigDecimal divide( final BigDecimal a, final BigDecimal b ) {

        // Zero is detected by value, so 0.00 also throws InfinityException.
        if (equal(b, DECIMAL_ZERO)) {
            throw new InfinityException();
        }
        // The quotient keeps a's scale and is truncated toward zero: 7 / 2 gives 3, -7 / 2 gives
        // -3, 1.00 / 3 gives 0.33.
        return a.divide(b, a.scale(), RoundingMode.DOWN);
    }

    /**
     * Equality operation.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return Whether the two values are equal.
     */
    public static boolean equal( final BigDecimal a, final BigDecimal b ) {
        return compare(a, b) == 0;
    }

    /**
     * Not-equal to operation.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return Whether the two values are not equal.
     */
    public static boolean notEqual( final BigDecimal a, final BigDecimal b ) {
        return compare(a, b) != 0;
    }

    /**
     * Less-than-or-equal-to operation.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @example
     *
     * `6 <= 5 -> false`
     *
     * @return Whether the first value is less than or equal to the second value.
     */
    public static boolean lessEqual( final BigDecimal a, final BigDecimal b ) {
        return compare(a, b) <= 0;
    }

    /**
     * Greater-than-or-equal-to operation.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @example
     *
     * `6 >= 5 -> true`
     *
     * @return Whether the first value is greater than or equal to the second value.
     */
    public static boolean greaterEqual( final BigDecimal a, final BigDecimal b ) {
        return compare(a, b) >= 0;
    }

    /**
     * Less-than operation.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @example
     *
     * `6 < 5 -> false`
     *
     * @return Whether the first value is less than the second value.
     */
    public static boolean lessThan( final BigDecimal a, final BigDecimal b ) {
        return compare(a, b) < 0;
    }

    /**
     * Greater-than operation.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @example
     *
     * `6 > 5 -> true`
     *
     * @return Whether the first value is greater than the second value.
     */
    public static boolean greaterThan( final BigDecimal a, final BigDecimal b ) {
        return compare(a, b) > 0;
    }

    /**
     * Multiply two decimal values.  
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return The result of `a * b`.  
     */
    public static BigDecimal multiply( final BigDecimal a, final BigDecimal b ) {

        // Exact; the scales add, e.g. 1.5 * 1.25 = 1.875.
        return a.multiply(b);
    }

    /**
     * Negation operation.
     *
     * @param value A decimal value.
     *
     * @return The negative of the decimal value.
     */
    public static BigDecimal negate( final BigDecimal value ) {

        return value.negate();
    }

    /**
     * Mathematical remainder value.
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return The remainder of `a / b`.  
     */
    public static BigDecimal remainder( final BigDecimal a, final BigDecimal b ) {

        // Uses the integer quotient truncated toward zero, so the sign follows a: 7 and 2 give 1,
        // -7 and 2 give -1, 7.5 and 2 give 1.5. A zero b throws.
        if (equal(b, DECIMAL_ZERO)) {
            throw new InfinityException();
        }
        return a.remainder(b);
    }

    /**
     * Subtract two decimal values.  
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return The result of `a - b`.  
     */
    public static BigDecimal subtract( final BigDecimal a, final BigDecimal b ) {

        return a.subtract(b);
    }

    private static final BigDecimal DECIMAL_ZERO = new BigDecimal("0");
}
