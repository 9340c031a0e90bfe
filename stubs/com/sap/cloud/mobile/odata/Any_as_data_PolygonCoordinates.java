// Stand-in for the SDK's generated cast helper Any_as_data_PolygonCoordinates, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PolygonCoordinates {
    public static PolygonCoordinates cast(Object value) {
        if (!(value instanceof PolygonCoordinates)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PolygonCoordinates");
        }
        return ((PolygonCoordinates) value);
    }
}
