// Stand-in for the SDK's generated cast helper Any_as_data_AnnotationMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_AnnotationMap_Entry {
    public static AnnotationMap.Entry cast(Object value) {
        if (!(value instanceof AnnotationMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.AnnotationMap.Entry");
        }
        return ((AnnotationMap.Entry) value);
    }
}
