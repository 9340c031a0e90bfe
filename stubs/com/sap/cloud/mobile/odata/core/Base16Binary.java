// Stand-in for the SDK's core class Base16Binary (missing from the tree): hexadecimal text of
// binary values.
package com.sap.cloud.mobile.odata.core;

public abstract class Base16Binary {

    public static String format(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = getIntAsChar((bytes[i] >> 4) & 0xf);
            chars[2 * i + 1] = getIntAsChar(bytes[i] & 0xf);
        }
        return new String(chars);
    }

    /**
     * Returns null if the text is not an even number of hexadecimal digits.
     */
    public static byte[] parse(String text) {
        int length = text.length();
        if (length % 2 != 0) return null;
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = getCharAsInt(text.charAt(2 * i));
            int low = getCharAsInt(text.charAt(2 * i + 1));
            if (high < 0 || low < 0) return null;
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Returns the value of a hexadecimal digit, or -1 for any other char.
     */
    public static int getCharAsInt(char c) {
        return Character.digit(c, 16);
    }

    public static char getIntAsChar(int value) {
        return "0123456789ABCDEF".charAt(value);
    }
}
