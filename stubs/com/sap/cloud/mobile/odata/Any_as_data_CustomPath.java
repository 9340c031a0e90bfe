// Stand-in for the SDK's generated cast helper Any_as_data_CustomPath, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_CustomPath {
    public static CustomPath cast(Object value) {
        if (!(value instanceof CustomPath)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.CustomPath");
        }
        return ((CustomPath) value);
    }
}
