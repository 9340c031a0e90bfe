// Stand-in for the SDK's generated cast helper Any_as_data_AnnotationTermMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_AnnotationTermMap_Entry {
    public static AnnotationTermMap.Entry cast(Object value) {
        if (!(value instanceof AnnotationTermMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.AnnotationTermMap.Entry");
        }
        return ((AnnotationTermMap.Entry) value);
    }
}
