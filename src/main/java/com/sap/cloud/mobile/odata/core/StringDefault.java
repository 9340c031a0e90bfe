package com.sap.cloud.mobile.odata.core;

/**
 * Contains various String-valued default-supplying functions.
 */
public abstract class StringDefault {

    /**
     * Returns the argument when non-null, or returns {@code ifNull} otherwise.
     *
     * @param value is the argument.
     * @param ifNull is the value to use when the argument is null.
     * @return the argument when non-null, or returns {@code ifNull} otherwise.
     */
    public static String ifNull(String value, String ifNull) {
        if (value == null) {
            return ifNull;
        }
        return value;
    }

    /**
     * Returns the argument when non-null, or returns an empty-string otherwise.
     *
     * @param value is the argument.
     * @return the argument when non-null or returns an empty-string otherwise.
     */
    public static String emptyIfNull(String value) {
        return ifNull(value, StringConstant.empty);
    }

    /**
     * Returns the argument when non-empty, or returns {@code ifEmpty} otherwise.
     *
     * @param value is the argument.
     * @param ifEmpty is the value to return when the argument is the empty string.
     * @return the argument when non-empty, or returns {@code ifEmpty} otherwise.
     */
    public static String ifEmpty(String value, String ifEmpty) {
        // A null value is treated as empty, so both null and "" return ifEmpty.
        return (value = ifNull(value, StringConstant.empty)).length() != 0 ? value : ifEmpty;
    }

    /**
     * Returns the argument when non-null and non-empty, or returns null otherwise.
     *
     * @param value is the argument.
     * @return the argument when non-null and non-empty, or returns null otherwise.
     */
    public static String nullIfEmpty(String value) {
        // The labelled block exits early for a non-empty value; both null and "" fall through to
        // return null.
        every:
        {
            if (value != null) {
                if (value.length() != 0) {
                    break every;
                }
            }

            return null;
        }

        return value;
    }
}
