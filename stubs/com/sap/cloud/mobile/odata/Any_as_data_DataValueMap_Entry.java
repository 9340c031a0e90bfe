// Stand-in for the SDK's generated cast helper Any_as_data_DataValueMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataValueMap_Entry {
    public static DataValueMap.Entry cast(Object value) {
        if (!(value instanceof DataValueMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataValueMap.Entry");
        }
        return ((DataValueMap.Entry) value);
    }
}
