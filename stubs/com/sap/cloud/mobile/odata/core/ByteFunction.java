// Stand-in for the SDK's core class ByteFunction (missing from the tree), in the form of the
// tree's ShortFunction.
package com.sap.cloud.mobile.odata.core;

public abstract class ByteFunction {

    public static String toString(byte value) {
        return IntFunction.toString(value);
    }

    public static int toUnsigned(byte value) {
        return value & 0xFF;
    }

    public static byte truncateIfNeeded(byte value) {
        return value;
    }
}
