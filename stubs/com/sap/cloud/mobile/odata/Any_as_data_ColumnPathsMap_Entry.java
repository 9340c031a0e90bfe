// Stand-in for the SDK's generated cast helper Any_as_data_ColumnPathsMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ColumnPathsMap_Entry {
    public static ColumnPathsMap.Entry cast(Object value) {
        if (!(value instanceof ColumnPathsMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ColumnPathsMap.Entry");
        }
        return ((ColumnPathsMap.Entry) value);
    }
}
