// Stand-in for the SDK's generated cast helper Any_as_data_ObjectMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ObjectMap_Entry {
    public static ObjectMap.Entry cast(Object value) {
        if (!(value instanceof ObjectMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ObjectMap.Entry");
        }
        return ((ObjectMap.Entry) value);
    }
}
