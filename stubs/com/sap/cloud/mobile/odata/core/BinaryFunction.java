// Stand-in for the SDK's core class BinaryFunction (missing from the tree): functions on byte
// arrays.
package com.sap.cloud.mobile.odata.core;

public abstract class BinaryFunction {

    /**
     * Compares as unsigned bytes, then by length.
     */
    public static int compareTo(byte[] left, byte[] right) {
        int n = IntMath.min(left.length, right.length);
        for (int i = 0; i < n; i++) {
            int c = (left[i] & 0xff) - (right[i] & 0xff);
            if (c != 0) return c;
        }
        return left.length - right.length;
    }

    public static int indexOf(byte[] value, byte[] search, int start) {
        outer:
        for (int i = IntMath.max(0, start); i <= value.length - search.length; i++) {
            for (int j = 0; j < search.length; j++) {
                if (value[i + j] != search[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    public static byte[] slice(byte[] value, int start) {
        return slice(value, start, Integer.MAX_VALUE);
    }

    /**
     * Negative positions count from the end, as in StringFunction.slice.
     */
    public static byte[] slice(byte[] value, int start, int end) {
        int length = value.length;
        int start2 = IntMath.min(length, IntMath.max(0, start < 0 ? start + length : start));
        int end2 = IntMath.min(length, IntMath.max(0, end < 0 ? end + length : end));
        if (end2 < start2) end2 = start2;
        return java.util.Arrays.copyOfRange(value, start2, end2);
    }

    public static String toString(byte[] value) {
        return Base16Binary.format(value);
    }
}
