// Stand-in for the SDK's generated cast helper Any_as_data_GeometryValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryValue {
    public static GeometryValue cast(Object value) {
        if (!(value instanceof GeometryValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryValue");
        }
        return ((GeometryValue) value);
    }
}
