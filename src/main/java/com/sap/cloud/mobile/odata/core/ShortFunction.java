package com.sap.cloud.mobile.odata.core;

/**
 * Contains various short-valued functions.
 */
public abstract class ShortFunction {

    /**
     * Converts the given {@code short} to a {@link String} using radix 10.
     */
    public static String toString(short value) {
        return toString(value, 10);
    }

    /**
     * Converts the given {@code short} to a {@link String} using the given radix.
     */
    public static String toString(short value, int radix) {
        return IntFunction.toString(value, radix);
    }

    /**
     * Combines the lowest-order byte of each supplied value into a short value.
     *
     * @param highByte contains a byte value in its lowest-order byte.
     * @param lowByte contains a byte value in its lowest-order byte.
     * @return the short value.
     */
    public static short fromBytes(int highByte, int lowByte) {
        // Only the low 8 bits of each argument are used, so sign-extended bytes are safe to pass.
        // For example, (0x12, -1) gives 0x12FF.
        return (short)(((highByte & 0xFF) << 8) | (lowByte & 0xFF));
    }

    /**
     * Converts signed to unsigned.
     */
    public static int toUnsigned(short arg1) {
        // Masking undoes sign extension, so (short)-1 gives 65535.
        return arg1 & 0xFFFF;
    }

    /**
     * Returns the value unchanged.
     */
    public static short truncateIfNeeded(short x) {
        return x;
    }
}
