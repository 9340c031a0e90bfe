// Stand-in for the SDK's generated cast helper Any_as_data_AnyMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_AnyMap_Entry {
    public static AnyMap.Entry cast(Object value) {
        if (!(value instanceof AnyMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.AnyMap.Entry");
        }
        return ((AnyMap.Entry) value);
    }
}
