package com.sap.cloud.mobile.odata;

/**
 * An error to throw when a request is cancelled.
 */
public class RequestCancelledException extends DataException {

    /**
     * Protected so that only subclasses can supply a message and a cause.
     */
    protected RequestCancelledException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestCancelledException() {
        super();
    }

}
