// Stand-in for the SDK's generated cast helper Any_as_data_EnumValueMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EnumValueMap_Entry {
    public static EnumValueMap.Entry cast(Object value) {
        if (!(value instanceof EnumValueMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EnumValueMap.Entry");
        }
        return ((EnumValueMap.Entry) value);
    }
}
