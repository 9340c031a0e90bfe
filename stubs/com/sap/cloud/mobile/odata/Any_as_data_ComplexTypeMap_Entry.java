// Stand-in for the SDK's generated cast helper Any_as_data_ComplexTypeMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexTypeMap_Entry {
    public static ComplexTypeMap.Entry cast(Object value) {
        if (!(value instanceof ComplexTypeMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexTypeMap.Entry");
        }
        return ((ComplexTypeMap.Entry) value);
    }
}
