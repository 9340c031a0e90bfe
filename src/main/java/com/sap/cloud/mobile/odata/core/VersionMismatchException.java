/*
 * Exception raised for a version mismatch and built on FatalException. withMessage builds an
 * instance with no cause, passing the message both to the constructor and to setMessage.
 */
package com.sap.cloud.mobile.odata.core;

public class VersionMismatchException extends FatalException {

    protected VersionMismatchException(String message, Throwable cause) {
        super(message, cause);
    }

    public VersionMismatchException() {}

    public static VersionMismatchException withMessage(String message) {
        return _new1(message);
    }

    /**
     * The cause is always null here; the message is stored twice, once through super and once
     * through setMessage.
     */
    private static VersionMismatchException _new1(String message) {
        VersionMismatchException _that = new VersionMismatchException(message, null);
        _that.setMessage(message);
        return _that;
    }
}
