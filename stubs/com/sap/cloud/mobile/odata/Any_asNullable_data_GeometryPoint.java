// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeometryPoint, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeometryPoint {
    public static GeometryPoint cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeometryPoint))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryPoint");
        return (GeometryPoint)value;
    }
}
