package com.sap.cloud.mobile.odata.core;

/**
 * Supplies equality-testing functionality for strings.
 *
 * @hide
 */
public abstract class StringEquality {

    /**
     * Tests string values without regard to differences in case.
     */
    public static final Equality ignoreCase = new StringEqualityIgnoreCase();
}
