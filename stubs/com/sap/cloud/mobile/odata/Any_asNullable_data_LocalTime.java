// Stand-in for the SDK's generated cast helper Any_asNullable_data_LocalTime, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_LocalTime {
    public static LocalTime cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof LocalTime))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.LocalTime");
        return (LocalTime)value;
    }
}
