// Stand-in for the SDK's generated cast helper Any_as_data_PropertyPathMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PropertyPathMap_Entry {
    public static PropertyPathMap.Entry cast(Object value) {
        if (!(value instanceof PropertyPathMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PropertyPathMap.Entry");
        }
        return ((PropertyPathMap.Entry) value);
    }
}
