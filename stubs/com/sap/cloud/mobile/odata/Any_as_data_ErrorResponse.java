// Stand-in for the SDK's generated cast helper Any_as_data_ErrorResponse, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ErrorResponse {
    public static ErrorResponse cast(Object value) {
        if (!(value instanceof ErrorResponse)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ErrorResponse");
        }
        return ((ErrorResponse) value);
    }
}
