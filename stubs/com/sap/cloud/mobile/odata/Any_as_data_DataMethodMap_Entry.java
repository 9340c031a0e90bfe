// Stand-in for the SDK's generated cast helper Any_as_data_DataMethodMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataMethodMap_Entry {
    public static DataMethodMap.Entry cast(Object value) {
        if (!(value instanceof DataMethodMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataMethodMap.Entry");
        }
        return ((DataMethodMap.Entry) value);
    }
}
