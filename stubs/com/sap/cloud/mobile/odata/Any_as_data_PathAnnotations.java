// Stand-in for the SDK's generated cast helper Any_as_data_PathAnnotations, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PathAnnotations {
    public static PathAnnotations cast(Object value) {
        if (!(value instanceof PathAnnotations)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PathAnnotations");
        }
        return ((PathAnnotations) value);
    }
}
