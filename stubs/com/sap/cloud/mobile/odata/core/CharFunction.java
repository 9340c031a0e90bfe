// Stand-in for the SDK's core class CharFunction (missing from the tree): functions on chars.
package com.sap.cloud.mobile.odata.core;

public abstract class CharFunction {

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isHexDigit(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    public static boolean isLowerCase(char c) {
        return Character.isLowerCase(c);
    }

    public static boolean isUpperCase(char c) {
        return Character.isUpperCase(c);
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    /**
     * The unreserved characters of RFC 3986: letters, digits, '-', '.', '_' and '~'.
     */
    public static boolean isUnreservedInURI(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
            || c == '-' || c == '.' || c == '_' || c == '~';
    }

    public static char toLowerCase(char c) {
        return Character.toLowerCase(c);
    }

    public static char toUpperCase(char c) {
        return Character.toUpperCase(c);
    }

    public static String toString(char c) {
        return String.valueOf(c);
    }

    public static String unicodePlus(int c) {
        return IntFunction.unicodePlus(c);
    }
}
