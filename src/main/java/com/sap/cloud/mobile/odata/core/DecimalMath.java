package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/**
 * Mathematical operators for decimal values.
 */
public abstract class DecimalMath
{
    /**
     * Mathematical absolute value.
     *
     * @param value The decimal value.
     *
     * @return The decimal value without a sign (positive).
     */
    public static BigDecimal abs( final BigDecimal value ) {
        // Values equal to zero, including 0.00, are returned unchanged.
        return DecimalOperator.lessThan(value, DECIMAL_ZERO) ? DecimalOperator.negate(value) : value;
    }

    /**
     * Mathematical ceiling function.  
     *
     * @param value The decimal value.
     *
     * @return The smallest integer greater than or equal to the specified value.
     */
    public static BigDecimal ceil( final BigDecimal value ) {

        // The result has scale 0: 1.2 gives 2 and -1.2 gives -1.
        return value.setScale(0, BigDecimal.ROUND_CEILING);
    }

    /**
     * Mathematical floor function.  
     *
     * @param value The decimal value.
     *
     * @return The largest integer less than or equal to the specified value.
     */
    public static BigDecimal floor( final BigDecimal value ) {

        // The result has scale 0: 1.8 gives 1 and -1.2 gives -2.
        return value.setScale(0, BigDecimal.ROUND_FLOOR);
    }

    /**
     * Returns the maximum of two decimal values.  
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return The maximum of the values.
     */
    public static BigDecimal max( final BigDecimal a, final BigDecimal b ) {
        // On a tie, such as 2.0 against 2.00, a is returned and its scale is kept.
        return DecimalOperator.greaterThan(b, a) ? b : a;
    }

    /**
     * Returns the minimum of two decimal values.  
     *
     * @param a The first decimal value.
     *
     * @param b The second decimal value.
     *
     * @return The minimum of the values.
     */
    public static BigDecimal min( final BigDecimal a, final BigDecimal b ) {
        // Ties return a, as in max.
        return DecimalOperator.lessThan(b, a) ? b : a;
    }

    /**
     * Mathematical rounding function (to zero decimal places).  
     *
     * @param value A decimal value.
     *
     * @return The given value rounded to zero decimal places.
     */
    public static BigDecimal round( final BigDecimal value ) {

        return round(value, 0);
    }

    /**
     * Mathematical rounding function.
     *
     * @param value A decimal value.
     *
     * @param precision The number of decimal places to round to.
     *
     * @return The given value rounded to the requested number of decimal places.
     */
    public static BigDecimal round( final BigDecimal value, final int precision ) {

        // Rounds half to even, so at precision 0 2.5 gives 2 and 3.5 gives 4. A negative precision
        // rounds to the left of the decimal point.
        return value.setScale(precision, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * Mathematical sign value.  
     *
     * @param value A decimal value.
     *
     * @return The sign value { -1, 0, 1 } for negative, zero, or positive.
     */
    public static int sign( final BigDecimal value ) {

        // The comparison ignores scale, so 0.00 gives 0.
        return IntMath.sign(DecimalOperator.compare(value, DECIMAL_ZERO));
    }

    private static final BigDecimal DECIMAL_ZERO = new BigDecimal("0");
}
