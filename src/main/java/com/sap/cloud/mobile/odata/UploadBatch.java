package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.http.HttpRequest;

/**
 * Create the details for a batch request
 */
abstract class UploadBatch {

    /**
     * Create a new batch request
     * @param store the provider
     * @param options options
     * @return the batch http request
     */
    abstract public HttpRequest batchRequest(OnlineODataProvider store, RequestOptions options);

    /**
     * Add a request to the batch
     * @param streamId the streamId
     * @param request the http request
     * @param setCookies Set-Cookie headers to associate with this request
     */
    abstract public void add(long streamId, HttpRequest request, String setCookies);
}
