// Stand-in for the SDK's generated cast helper Any_as_data_PropertyMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PropertyMap_Entry {
    public static PropertyMap.Entry cast(Object value) {
        if (!(value instanceof PropertyMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PropertyMap.Entry");
        }
        return ((PropertyMap.Entry) value);
    }
}
