// Stand-in for the SDK's generated cast helper Any_as_data_DataSchemaMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataSchemaMap_Entry {
    public static DataSchemaMap.Entry cast(Object value) {
        if (!(value instanceof DataSchemaMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataSchemaMap.Entry");
        }
        return ((DataSchemaMap.Entry) value);
    }
}
