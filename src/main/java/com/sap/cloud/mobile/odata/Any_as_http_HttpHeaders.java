/*
 * Returns the value typed as the http package's HttpHeaders, or raises CastException naming that
 * type for null or any other class.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

abstract class Any_as_http_HttpHeaders {
    public static HttpHeaders cast(Object value) {
        if (!(value instanceof HttpHeaders)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.http.HttpHeaders");
        }
        return ((HttpHeaders) value);
    }
}
