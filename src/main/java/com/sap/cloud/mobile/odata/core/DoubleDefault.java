package com.sap.cloud.mobile.odata.core;

/**
 * Double value handling for nullable double objects.
 */
public abstract class DoubleDefault
{
    /**
     * Get double value of nullable object or default if null.
     *
     * @param value A double value that may be null.
     *
     * @param fallback The fallback value to use if object is null.
     *
     * @return The primitive double when non-null, otherwise the fallback value.
     */
    public static double ifNull( final Double value, final double fallback ) {
        // The value is unboxed only when non-null, so a null input never throws here.
        return value == null ? fallback : NullableDouble.getValue(value);
    }

    /**
     * Get double value of nullable object or zero if null.
     *
     * @param value A double value that may be null.
     *
     * @return The primitive double when non-null, otherwise zero.
     */
    public static double zeroIfNull( final Double value ) {
        return ifNull(value, 0.0);
    }
}
