// Stand-in for the SDK's generated cast helper Any_as_data_PendingRequestMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PendingRequestMap_Entry {
    public static PendingRequestMap.Entry cast(Object value) {
        if (!(value instanceof PendingRequestMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PendingRequestMap.Entry");
        }
        return ((PendingRequestMap.Entry) value);
    }
}
