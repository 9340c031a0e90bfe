// Stand-in for the SDK's generated cast helper Any_as_data_OfflineActiveKey, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_OfflineActiveKey {
    public static OfflineActiveKey cast(Object value) {
        if (!(value instanceof OfflineActiveKey)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.OfflineActiveKey");
        }
        return ((OfflineActiveKey) value);
    }
}
