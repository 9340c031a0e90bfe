// Stand-in for the SDK's core class UnexpectedException (missing from the tree), in the form of the
// tree's other core exceptions.
package com.sap.cloud.mobile.odata.core;

public class UnexpectedException extends FatalException {

    protected UnexpectedException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnexpectedException() {
    }

    public static UnexpectedException withCause(Throwable cause) {
        UnexpectedException instance = new UnexpectedException(cause.getMessage(), cause);
        instance.setMessage(cause.getMessage());
        instance.setCause(cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause));
        return instance;
    }

    public static UnexpectedException withMessage(String message) {
        UnexpectedException instance = new UnexpectedException(message, null);
        instance.setMessage(message);
        return instance;
    }
}
