// Stand-in for the SDK's generated cast helper Any_asNullable_data_EnumValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_EnumValue {
    public static EnumValue cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof EnumValue))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EnumValue");
        return (EnumValue)value;
    }
}
