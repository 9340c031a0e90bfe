// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeographyPolygon, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeographyPolygon {
    public static GeographyPolygon cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeographyPolygon))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyPolygon");
        return (GeographyPolygon)value;
    }
}
