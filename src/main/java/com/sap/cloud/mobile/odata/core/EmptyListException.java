package com.sap.cloud.mobile.odata.core;

/**
 * A fatal exception indicating that the system has attempted to
 * reference the first or last item in an empty list. Application code
 * should instead check the size of the list and only reference a
 * first or last item if the list is not empty.
 */
public class EmptyListException extends FatalException {
    /**
     * The cause argument is passed to the RuntimeException constructor; ExceptionBase.getCause
     * reads its own field and not this one.
     */
    protected EmptyListException(String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new <code>EmptyListException</code>.
     */
    public EmptyListException() {
    }

    public static EmptyListException withMessage(String message) {
        return _new1(message);
    }

    private static EmptyListException _new1(String message) {
        EmptyListException ref = new EmptyListException(message, null);
        // getMessage reads the ExceptionBase field, so the message must be set here as well as in
        // the constructor.
        ref.setMessage(message);
        return ref;
    }
}
