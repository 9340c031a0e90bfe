package com.sap.cloud.mobile.odata.core;

/**
 * Contains short-valued default-substitution functions.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ShortDefault {

    /**
     * Returns the value of {@code value} if non-null, or returns {@code ifNull} when {@code value} is null.
     *
     * @param value is the value to be tested.
     * @param ifNull is the value to be returned when {@code value} is null.
     * @return the value of {@code value} if non-null, or returns {@code ifNull} when {@code value} is null.
     */
    public static short ifNull(Short value, short ifNull) {
        // Unboxes only when non-null, so a null value never throws.
        return value == null ? ifNull : NullableShort.getValue(value);
    }

    /**
     * Returns the value of {@code value} if non-null, or zero when {@code value} is null.
     *
     * @param value is the value to be tested.
     * @return the value of {@code value} if non-null, or zero when {@code value} is null.
     */
    public static short zeroIfNull(Short value) {
        return ifNull(value, (short)0);
    }
}
