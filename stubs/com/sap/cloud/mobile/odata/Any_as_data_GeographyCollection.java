// Stand-in for the SDK's generated cast helper Any_as_data_GeographyCollection, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyCollection {
    public static GeographyCollection cast(Object value) {
        if (!(value instanceof GeographyCollection)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyCollection");
        }
        return ((GeographyCollection) value);
    }
}
