// Stand-in for the SDK's generated cast helper Any_as_data_EnumTypeMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EnumTypeMap_Entry {
    public static EnumTypeMap.Entry cast(Object value) {
        if (!(value instanceof EnumTypeMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EnumTypeMap.Entry");
        }
        return ((EnumTypeMap.Entry) value);
    }
}
