// Stand-in for the SDK's generated cast helper Any_as_data_EntityContainerMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityContainerMap_Entry {
    public static EntityContainerMap.Entry cast(Object value) {
        if (!(value instanceof EntityContainerMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityContainerMap.Entry");
        }
        return ((EntityContainerMap.Entry) value);
    }
}
