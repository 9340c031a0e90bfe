// Stand-in for the SDK's generated cast helper Any_as_data_SimpleTypeMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SimpleTypeMap_Entry {
    public static SimpleTypeMap.Entry cast(Object value) {
        if (!(value instanceof SimpleTypeMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SimpleTypeMap.Entry");
        }
        return ((SimpleTypeMap.Entry) value);
    }
}
