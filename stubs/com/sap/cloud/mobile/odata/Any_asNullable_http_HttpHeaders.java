// Stand-in for the SDK's generated cast helper Any_asNullable_http_HttpHeaders, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

abstract class Any_asNullable_http_HttpHeaders {
    public static HttpHeaders cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof HttpHeaders))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.http.HttpHeaders");
        return (HttpHeaders)value;
    }
}
