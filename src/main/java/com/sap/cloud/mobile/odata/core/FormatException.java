/*
 * Fatal exception for malformed input, created through static factories that store the message
 * with setMessage as well as passing it to the superclass constructor.
 */
package com.sap.cloud.mobile.odata.core;

public class FormatException extends FatalException {
    protected FormatException(String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new <code>FormatException</code>.
     */
    public FormatException() {
    }

    public static FormatException badFormat(String message) {
        return badFormat(message, null);
    }

    /**
     * A non-null detail is appended after a colon and space, so badFormat("bad value", "x") yields
     * "bad value: x"; a null detail leaves the message unchanged.
     */
    public static FormatException badFormat(String message, String detail) {
        if (detail != null) {
            message = CharBuffer.join3(message, ": ", detail);
        }
        return withMessage(message);
    }

    public static FormatException withMessage(String message) {
        return _new1(message);
    }

    private static FormatException _new1(String message) {
        FormatException ref = new FormatException(message, null);
        // ExceptionBase.getMessage returns its own field, so without this call getMessage would
        // return null.
        ref.setMessage(message);
        return ref;
    }
}
