// Stand-in for the SDK's generated cast helper Any_as_data_ComplexValueMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexValueMap_Entry {
    public static ComplexValueMap.Entry cast(Object value) {
        if (!(value instanceof ComplexValueMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexValueMap.Entry");
        }
        return ((ComplexValueMap.Entry) value);
    }
}
