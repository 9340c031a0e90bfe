// Stand-in for the SDK's generated cast helper Any_as_data_StringMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StringMap_Entry {
    public static StringMap.Entry cast(Object value) {
        if (!(value instanceof StringMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StringMap.Entry");
        }
        return ((StringMap.Entry) value);
    }
}
