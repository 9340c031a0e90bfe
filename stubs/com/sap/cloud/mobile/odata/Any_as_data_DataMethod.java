// Stand-in for the SDK's generated cast helper Any_as_data_DataMethod, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataMethod {
    public static DataMethod cast(Object value) {
        if (!(value instanceof DataMethod)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataMethod");
        }
        return ((DataMethod) value);
    }
}
