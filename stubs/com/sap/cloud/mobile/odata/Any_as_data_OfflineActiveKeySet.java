// Stand-in for the SDK's generated cast helper Any_as_data_OfflineActiveKeySet, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_OfflineActiveKeySet {
    public static OfflineActiveKeySet cast(Object value) {
        if (!(value instanceof OfflineActiveKeySet)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.OfflineActiveKeySet");
        }
        return ((OfflineActiveKeySet) value);
    }
}
