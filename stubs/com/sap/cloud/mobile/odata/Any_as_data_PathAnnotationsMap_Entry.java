// Stand-in for the SDK's generated cast helper Any_as_data_PathAnnotationsMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PathAnnotationsMap_Entry {
    public static PathAnnotationsMap.Entry cast(Object value) {
        if (!(value instanceof PathAnnotationsMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PathAnnotationsMap.Entry");
        }
        return ((PathAnnotationsMap.Entry) value);
    }
}
