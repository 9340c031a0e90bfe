// Stand-in for the SDK's generated cast helper Any_as_data_PendingRequest, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PendingRequest {
    public static PendingRequest cast(Object value) {
        if (!(value instanceof PendingRequest)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PendingRequest");
        }
        return ((PendingRequest) value);
    }
}
