// Stand-in for the SDK's core class UndefinedException (missing from the tree), in the form of the
// tree's other core exceptions.
package com.sap.cloud.mobile.odata.core;

public class UndefinedException extends FatalException {

    protected UndefinedException(String message, Throwable cause) {
        super(message, cause);
    }

    public UndefinedException() {
    }

    public static UndefinedException withMessage(String message) {
        UndefinedException instance = new UndefinedException(message, null);
        instance.setMessage(message);
        return instance;
    }
}
