// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeometryMultiPolygon, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeometryMultiPolygon {
    public static GeometryMultiPolygon cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeometryMultiPolygon))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryMultiPolygon");
        return (GeometryMultiPolygon)value;
    }
}
