package com.sap.cloud.mobile.odata;

/**
 * The base class for network-related data exceptions.
 */
public abstract class DataNetworkException extends DataException {

    /**
     * For subclasses that supply both message and cause at construction.
     */
    protected DataNetworkException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public DataNetworkException() {
    }
}
