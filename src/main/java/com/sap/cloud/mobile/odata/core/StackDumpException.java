package com.sap.cloud.mobile.odata.core;

/**
 * Thrown when the application detects a programming error which it cannot recover from.
 */
class StackDumpException extends ExceptionBase {

    /**
     * Protected, so wrapping a cause is reserved for this class and its subclasses.
     */
    protected StackDumpException(String message, Throwable cause) {
        super(message, cause);
    }

    public StackDumpException() {
        super();
    }
}
