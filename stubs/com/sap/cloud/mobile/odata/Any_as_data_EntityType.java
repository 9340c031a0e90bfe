// Stand-in for the SDK's generated cast helper Any_as_data_EntityType, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityType {
    public static EntityType cast(Object value) {
        if (!(value instanceof EntityType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityType");
        }
        return ((EntityType) value);
    }
}
