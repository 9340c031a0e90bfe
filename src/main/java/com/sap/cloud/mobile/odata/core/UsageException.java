/*
 * Signals misuse of an API. withMessage builds one with no cause, passing the message both to the
 * constructor and to setMessage.
 */
package com.sap.cloud.mobile.odata.core;

public class UsageException extends FatalException {

    protected UsageException(String message, Throwable cause) {
        super(message, cause);
    }

    public UsageException() {}

    public static UsageException withMessage(String message) {
        return _new1(message);
    }

    /**
     * The message goes to the superclass constructor and is set again through setMessage.
     */
    private static UsageException _new1(String message) {
        UsageException _that = new UsageException(message, null);
        _that.setMessage(message);
        return _that;
    }
}
