package com.sap.cloud.mobile.odata.core;

/**
 * Base class for exceptions with a settable cause and message.
 */
public abstract class ExceptionBase extends RuntimeException {
    protected ExceptionBase(String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new <code>ExceptionBase</code> wrapping the given error.
     */
    public ExceptionBase(Error error) {
        // The Error is wrapped in a RuntimeException because the cause field holds only
        // RuntimeException. The message stays null.
        setCause(new RuntimeException(error));
    }

    /**
     * Constructs a new <code>ExceptionBase</code>.
     */
    public ExceptionBase() {
    }

    /**
     * Shadows Throwable.getCause with a separate field, so a cause passed only to the super
     * constructor is not returned here.
     */
    public final RuntimeException getCause() {
        return cause_;
    }
    /**
     * Returns only a message set with setMessage; the text passed to the super constructor is not
     * seen here.
     */
    public final String getMessage() {
        return message_;
    }
    public final void setCause(RuntimeException value) {
        cause_ = value;
    }
    public final void setMessage(String value) {
        message_ = value;
    }

    /**
     * Returns a string representation of this exception.
     * @return The string form produced by {@link ErrorFunction#toString}.
     */
    public String toString() {
        // Calls ObjectFunction.toString on this object and does not use Throwable.toString.
        return ErrorFunction.toString(this);
    }

    private RuntimeException cause_;
    private String message_;

}
