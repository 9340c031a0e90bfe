// Stand-in for the SDK's generated cast helper Any_as_data_GeometryPolygon, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryPolygon {
    public static GeometryPolygon cast(Object value) {
        if (!(value instanceof GeometryPolygon)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryPolygon");
        }
        return ((GeometryPolygon) value);
    }
}
