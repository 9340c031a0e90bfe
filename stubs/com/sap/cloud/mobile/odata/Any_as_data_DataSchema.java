// Stand-in for the SDK's generated cast helper Any_as_data_DataSchema, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataSchema {
    public static DataSchema cast(Object value) {
        if (!(value instanceof DataSchema)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataSchema");
        }
        return ((DataSchema) value);
    }
}
