// Stand-in for the SDK's generated cast helper Any_as_data_DataSyncProvider, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataSyncProvider {
    public static DataSyncProvider cast(Object value) {
        if (!(value instanceof DataSyncProvider)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataSyncProvider");
        }
        return ((DataSyncProvider) value);
    }
}
