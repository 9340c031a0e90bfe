/*
 * Abstract base for data format errors, built with or without a message and cause.
 */
package com.sap.cloud.mobile.odata;

@SuppressWarnings({"serial"})
public abstract class DataFormatException extends DataException {

    protected DataFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataFormatException() {
    }
}
