// Stand-in for the SDK's generated cast helper Any_as_data_LineStringCoordinates, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_LineStringCoordinates {
    public static LineStringCoordinates cast(Object value) {
        if (!(value instanceof LineStringCoordinates)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.LineStringCoordinates");
        }
        return ((LineStringCoordinates) value);
    }
}
