/*
 * Casts a value to the http package's HttpRequest; null or any other value raises CastException
 * carrying the full target type name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.http.HttpRequest;

abstract class Any_as_http_HttpRequest {
    public static HttpRequest cast(Object value) {
        if (!(value instanceof HttpRequest)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.http.HttpRequest");
        }
        return ((HttpRequest) value);
    }
}
