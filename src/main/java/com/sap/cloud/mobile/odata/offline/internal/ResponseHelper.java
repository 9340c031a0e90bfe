package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseType;
import com.sap.smp.client.odata.offline.lodata.Store;

/**
 * This is a helper to help the lifecycle management of Response
 */
public final class ResponseHelper implements AutoCloseable {

    private ResponseHelper() {
        requestSingleHelper = RequestSingleHelper.create();
    }

    /**
     * Factory create method
     * @return a new ResponseHelper
     */
    public static ResponseHelper create(){
        return new ResponseHelper();
    }

    /** get the request for use in executing this response */
    public RequestSingle getRequestSingle(){
        return requestSingleHelper.getRequestSingle();
    }

    /** execute the request of this response */
    public Response executeRequest(Store store) throws OfflineODataException {
        // The response is kept even when it is an error, so close() still releases it after the
        // exception below is thrown.
        response = store.executeRequest(getRequestSingle());

        if (response.getResponseType() == ResponseType.ERR) {
            // An ERR response becomes an exception, so callers only ever get back a non-error
            // response.
            throw OfflineODataConverter.createOfflineODataException(response.getError());
        }
        return response;
    }

    @Override
    public void close() {
        // A media stream response is not closed here, since its stream is still read after this
        // helper closes; other responses, and a null one from a failed or skipped execute, are
        // handled here.
        if (response != null && response.getResponseType() != ResponseType.MEDIA_STREAM)
            response.close();

        // The request is released after the response, so the response never outlives the request
        // it came from.
        requestSingleHelper.close();
    }

    private RequestSingleHelper requestSingleHelper;
    private Response response;
}
