// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeometryCollection, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeometryCollection {
    public static GeometryCollection cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeometryCollection))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryCollection");
        return (GeometryCollection)value;
    }
}
