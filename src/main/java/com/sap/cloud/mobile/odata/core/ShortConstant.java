package com.sap.cloud.mobile.odata.core;

/**
 * Contains various short-valued constants.
 */
public abstract class ShortConstant {

    /**
     * The largest value of type {@code short}.
     */
    public static final short MAX_VALUE = Short.MAX_VALUE;

    /**
     * The smallest value of type {@code short}.
     */
    public static final short MIN_VALUE = Short.MIN_VALUE;
}
