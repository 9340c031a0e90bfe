// Stand-in for the SDK's generated cast helper Any_as_data_EntityContainer, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityContainer {
    public static EntityContainer cast(Object value) {
        if (!(value instanceof EntityContainer)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityContainer");
        }
        return ((EntityContainer) value);
    }
}
