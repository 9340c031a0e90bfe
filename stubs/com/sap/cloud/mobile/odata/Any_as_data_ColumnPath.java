// Stand-in for the SDK's generated cast helper Any_as_data_ColumnPath, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ColumnPath {
    public static ColumnPath cast(Object value) {
        if (!(value instanceof ColumnPath)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ColumnPath");
        }
        return ((ColumnPath) value);
    }
}
