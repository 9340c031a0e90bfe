package com.sap.cloud.mobile.odata.core;

/**
 * Contains various String-valued constants.
 */
public abstract class StringConstant {

    /**
     * The empty string value.
     */
    public static final String empty = "";

    /**
     * Concatenates the given string-array's element into a single string.
     *
     * @param strings is the array of string-elements
     */
    public static String concat(String[] strings) {
        int count = 0;
        // A first pass sums the lengths so the builder is sized once. A null element throws here.
        for (String s : strings) {
            count += s.length();
        }
        StringBuilder builder = new StringBuilder(count);
        for (String s : strings) {
            builder.append(s);
        }
        return builder.toString();
    }
}
