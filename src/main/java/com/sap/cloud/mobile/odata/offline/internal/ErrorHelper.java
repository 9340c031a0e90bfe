package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.smp.client.odata.offline.lodata.LODataError;

/**
 * Utility class for memory management of LODataError, this class is input parameter for store close API
 *
 */
public final class ErrorHelper implements AutoCloseable {
    /**
     * One native error object per helper, released only by close(); a second close() calls fini()
     * again.
     */
    private LODataError error = new LODataError();

    public static ErrorHelper create() {
        return new ErrorHelper();
    }

    public LODataError getError() {
        return error;
    }

    public void close() {
        error.fini();
    }
}
