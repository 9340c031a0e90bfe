// Stand-in for the SDK's generated cast helper Any_as_data_GeographyMultiPolygon, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyMultiPolygon {
    public static GeographyMultiPolygon cast(Object value) {
        if (!(value instanceof GeographyMultiPolygon)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyMultiPolygon");
        }
        return ((GeographyMultiPolygon) value);
    }
}
