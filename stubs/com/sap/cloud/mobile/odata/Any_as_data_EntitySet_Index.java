// Stand-in for the SDK's generated cast helper Any_as_data_EntitySet_Index, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntitySet_Index {
    public static EntitySet.Index cast(Object value) {
        if (!(value instanceof EntitySet.Index)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntitySet.Index");
        }
        return ((EntitySet.Index) value);
    }
}
