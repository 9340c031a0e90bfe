// Stand-in for the SDK's generated cast helper Any_as_data_Annotation, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_Annotation {
    public static Annotation cast(Object value) {
        if (!(value instanceof Annotation)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.Annotation");
        }
        return ((Annotation) value);
    }
}
