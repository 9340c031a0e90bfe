// Stand-in for the SDK's generated cast helper Any_as_data_GeometryMultiPoint, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryMultiPoint {
    public static GeometryMultiPoint cast(Object value) {
        if (!(value instanceof GeometryMultiPoint)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryMultiPoint");
        }
        return ((GeometryMultiPoint) value);
    }
}
