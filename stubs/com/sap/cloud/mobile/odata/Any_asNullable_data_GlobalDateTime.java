// Stand-in for the SDK's generated cast helper Any_asNullable_data_GlobalDateTime, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GlobalDateTime {
    public static GlobalDateTime cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GlobalDateTime))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GlobalDateTime");
        return (GlobalDateTime)value;
    }
}
