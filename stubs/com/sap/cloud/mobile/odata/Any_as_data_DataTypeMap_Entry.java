// Stand-in for the SDK's generated cast helper Any_as_data_DataTypeMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataTypeMap_Entry {
    public static DataTypeMap.Entry cast(Object value) {
        if (!(value instanceof DataTypeMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataTypeMap.Entry");
        }
        return ((DataTypeMap.Entry) value);
    }
}
