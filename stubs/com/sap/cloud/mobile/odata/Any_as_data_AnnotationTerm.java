// Stand-in for the SDK's generated cast helper Any_as_data_AnnotationTerm, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_AnnotationTerm {
    public static AnnotationTerm cast(Object value) {
        if (!(value instanceof AnnotationTerm)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.AnnotationTerm");
        }
        return ((AnnotationTerm) value);
    }
}
