// Stand-in for the SDK's generated cast helper Any_as_data_ColumnPaths, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ColumnPaths {
    public static ColumnPaths cast(Object value) {
        if (!(value instanceof ColumnPaths)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ColumnPaths");
        }
        return ((ColumnPaths) value);
    }
}
