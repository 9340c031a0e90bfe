// Stand-in for the SDK's generated cast helper Any_as_data_EntitySet, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntitySet {
    public static EntitySet cast(Object value) {
        if (!(value instanceof EntitySet)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntitySet");
        }
        return ((EntitySet) value);
    }
}
