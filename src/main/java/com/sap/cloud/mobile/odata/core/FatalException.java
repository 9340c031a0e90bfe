package com.sap.cloud.mobile.odata.core;

/**
 * Represents an unrecoverable {@link ExceptionBase}.
*/
public class FatalException extends ExceptionBase {
    protected FatalException(String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    /**
     * Private, so an Error can only be wrapped through withCause.
     */
    private FatalException(Error error) {
        super(error);
    }

    /**
     * Wraps an {@link Error} in a new <code>FatalException</code>.
     */
    public static FatalException withCause(Error cause) {
        return new FatalException(cause);
    }

    /**
     * Constructs a new <code>FatalException</code>.
     */
    public FatalException() {
    }
}
