// Stand-in for the SDK's generated cast helper Any_asNullable_data_GuidValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GuidValue {
    public static GuidValue cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GuidValue))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GuidValue");
        return (GuidValue)value;
    }
}
