package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.smp.client.odata.offline.lodata.RequestBatch;

/**
 * This is a helper to help the lifecycle management of RequestBatch
 */
public final class RequestBatchHelper implements AutoCloseable {

    private RequestBatchHelper() {
        // Each helper owns exactly one batch, created here and released only by close().
        requestBatch = new RequestBatch();
    }

    /**
     * Factory create method
     * @return a new RequestBatchHelper
     */
    public static RequestBatchHelper create() {
        return new RequestBatchHelper();
    }

    public RequestBatch getRequestBatch() {
        return requestBatch;
    }

    @Override
    public void close() {
        // fini() is the only release of the native batch, so the helper is meant for
        // try-with-resources; the batch must not be used after close.
        requestBatch.fini();
    }

    private RequestBatch requestBatch;
}
