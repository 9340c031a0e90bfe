package com.sap.cloud.mobile.odata.core;

/**
 * Operations relating to memory address and object identity.
 *
 * Warnings
 * - The content of this class is intended for debugging only
 * - object identity may be obfuscated in release
 */
public abstract class DebugAddress
{
    /**
     * Get reference and address string for an object.
     *
     * @param object an object.
     *
     * @return The reference and address string value of the object in the format @H, for
     * example @13d0d750 - or "@(null)" if null.
     */
    public static String at( final Object object ) {
        return CharBuffer.join2("@", of(object));
    }

    /**
     * Get address string for an object.
     *
     * @param object an object.
     *
     * @return The address string value of the object in hexadecimal, for example 13d0d750 -
     * or "(null)" if null.
     */
    public static String of( final Object object ) {
        String s;
        if (object == null) {
            s = "(null)";
        }
        else {
            // Identity hash in hex, e.g. 0x13d0d750 gives "13d0d750". It ignores any overridden
            // hashCode and is not guaranteed unique, so it only tells objects apart loosely.
            s = IntFunction.toString(System.identityHashCode(object), 16);
        }
        return s;
    }
}
