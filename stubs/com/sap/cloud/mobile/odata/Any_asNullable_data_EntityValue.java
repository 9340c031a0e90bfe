// Stand-in for the SDK's generated cast helper Any_asNullable_data_EntityValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_EntityValue {
    public static EntityValue cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof EntityValue))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityValue");
        return (EntityValue)value;
    }
}
