// Stand-in for the SDK's generated cast helper Any_as_data_EntityTypeMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityTypeMap_Entry {
    public static EntityTypeMap.Entry cast(Object value) {
        if (!(value instanceof EntityTypeMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityTypeMap.Entry");
        }
        return ((EntityTypeMap.Entry) value);
    }
}
