package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/**
 * Decimal value handling for nullable decimal objects.
 */
public abstract class DecimalDefault
{
    /**
     * Get decimal value of nullable object or default if null.
     *
     * @param value A `BigDecimal` value that may be null.
     *
     * @param fallback The fallback value to use if object is null.
     *
     * @return The `BigDecimal` when non-null, otherwise the fallback value.
     */
    public static BigDecimal ifNull( final BigDecimal value, final BigDecimal fallback ) {
        // A null fallback is returned as is, so the result can still be null.
        return value == null ? fallback : value;
    }

    /**
     * Get decimal value of nullable object or zero if null.
     *
     * @param value A `BigDecimal` value that may be null.
     *
     * @return The `BigDecimal` when non-null, otherwise zero.
     */
    public static BigDecimal zeroIfNull( final BigDecimal value ) {
        // This zero has scale 0, so null gives 0, not 0.00.
        return ifNull(value, DECIMAL_ZERO);
    }

    private static final BigDecimal DECIMAL_ZERO = new BigDecimal("0");
}
