/*
 * Converts a byte array into uppercase hexadecimal text, two characters per byte, and returns the
 * text "null" for a null array.
 */
package com.sap.odata.offline.util;

public class HexUtil {

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "null";
        }
        final char[] hexChars = new char[data.length * 2];
        int i = 0;
        for (byte b : data) {
            // Masking turns a negative byte such as -1 into 255, which gives "FF" rather than a
            // sign-extended index.
            int nibble = (int) b & 0xff;
            hexChars[i++] = hexArray[nibble >>> 4];
            hexChars[i++] = hexArray[nibble & 0xf];
        }

        return new String(hexChars);
    }

    final private static char[] hexArray = "0123456789ABCDEF".toCharArray();
}
