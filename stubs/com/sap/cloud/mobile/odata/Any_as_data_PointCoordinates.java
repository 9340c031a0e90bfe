// Stand-in for the SDK's generated cast helper Any_as_data_PointCoordinates, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_PointCoordinates {
    public static PointCoordinates cast(Object value) {
        if (!(value instanceof PointCoordinates)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.PointCoordinates");
        }
        return ((PointCoordinates) value);
    }
}
