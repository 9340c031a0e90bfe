/*
 * Holds one HttpHeaders reference, which is null until setResponseHeaders stores a value.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.http.HttpHeaders;

class ReturnHeaders {
    ReturnHeaders() {
    }

    final public HttpHeaders getResponseHeaders() {
        return responseHeaders_;
    }

    final public void setResponseHeaders(HttpHeaders responseHeaders) {
        responseHeaders_ = responseHeaders;
    }

    private HttpHeaders responseHeaders_ = null;
}
