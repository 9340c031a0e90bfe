// Stand-in for the SDK's generated cast helper Any_asNullable_data_DataType, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_DataType {
    public static DataType cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof DataType))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataType");
        return (DataType)value;
    }
}
