// Stand-in for the SDK's generated cast helper Any_as_data_EntityValueMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityValueMap_Entry {
    public static EntityValueMap.Entry cast(Object value) {
        if (!(value instanceof EntityValueMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityValueMap.Entry");
        }
        return ((EntityValueMap.Entry) value);
    }
}
