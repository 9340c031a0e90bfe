// Stand-in for the SDK's generated cast helper Any_as_data_DoubleMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DoubleMap_Entry {
    public static DoubleMap.Entry cast(Object value) {
        if (!(value instanceof DoubleMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DoubleMap.Entry");
        }
        return ((DoubleMap.Entry) value);
    }
}
