// Stand-in for the SDK's generated cast helper Any_as_data_GeographyPoint, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyPoint {
    public static GeographyPoint cast(Object value) {
        if (!(value instanceof GeographyPoint)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyPoint");
        }
        return ((GeographyPoint) value);
    }
}
