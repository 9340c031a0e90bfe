package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.smp.client.odata.offline.lodata.RequestSingle;

/**
 * This is a helper to help the lifecycle management of RequestSingle
 */
public final class RequestSingleHelper implements AutoCloseable {

    private RequestSingleHelper() {
        requestSingle = new RequestSingle();
    }

    /**
     * Factory create method
     * @return a new RequestSingleHelper
     */
    public static RequestSingleHelper create(){
        return new RequestSingleHelper();
    }

    /**
     * Package-private, so only this package can reach the wrapped request, for example through
     * ResponseHelper.
     */
    RequestSingle getRequestSingle(){
        return  requestSingle;
    }

    @Override
    public void close() {
        // Releases the request; callers must not keep the returned RequestSingle past close().
        requestSingle.fini();
    }

    private RequestSingle requestSingle;
}
