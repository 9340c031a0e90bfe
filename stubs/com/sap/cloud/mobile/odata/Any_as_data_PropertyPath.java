// Stand-in for the SDK's generated cast helper Any_as_data_PropertyPath, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PropertyPath {
    public static PropertyPath cast(Object value) {
        if (!(value instanceof PropertyPath)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PropertyPath");
        }
        return ((PropertyPath) value);
    }
}
