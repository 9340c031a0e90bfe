// Stand-in for the SDK's generated cast helper Any_as_data_PendingRequestList, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PendingRequestList {
    public static PendingRequestList cast(Object value) {
        if (!(value instanceof PendingRequestList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PendingRequestList");
        }
        return ((PendingRequestList) value);
    }
}
