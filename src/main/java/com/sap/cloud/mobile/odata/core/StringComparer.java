package com.sap.cloud.mobile.odata.core;

/**
 * Supplies comparison functionality for strings.
 *
 * @hide
 */
public class StringComparer extends Comparer {

    @Override
    public int compare(Object x, Object y) {
        // Both arguments are converted to strings first, so non-string objects compare by their
        // text.
        return StringOperator.compare(NullableObject.toString(x), NullableObject.toString(y));
    }

    /**
     * Compares string values using plain comparison.
     */
    public static final Comparer caseSensitive = new StringComparer();

    /**
     * Compares string values ignoring differences in case.
     */
    public static final Comparer caseInsensitive = new StringComparerIgnoreCase();
}
