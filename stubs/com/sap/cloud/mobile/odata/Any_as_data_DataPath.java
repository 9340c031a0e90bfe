// Stand-in for the SDK's generated cast helper Any_as_data_DataPath, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataPath {
    public static DataPath cast(Object value) {
        if (!(value instanceof DataPath)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataPath");
        }
        return ((DataPath) value);
    }
}
