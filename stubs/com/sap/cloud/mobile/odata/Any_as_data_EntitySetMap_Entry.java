// Stand-in for the SDK's generated cast helper Any_as_data_EntitySetMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntitySetMap_Entry {
    public static EntitySetMap.Entry cast(Object value) {
        if (!(value instanceof EntitySetMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntitySetMap.Entry");
        }
        return ((EntitySetMap.Entry) value);
    }
}
