// Stand-in for the SDK's core class ASCII (missing from the tree).
package com.sap.cloud.mobile.odata.core;

public abstract class ASCII {

    /**
     * Returns the bytes of an ASCII text as they are; a byte outside 7-bit ASCII is an error.
     */
    public static byte[] fromBinary(byte[] bytes) {
        for (byte b : bytes) {
            if (b < 0) throw FormatException.withMessage("Non-ASCII byte in ASCII text.");
        }
        return bytes;
    }
}
