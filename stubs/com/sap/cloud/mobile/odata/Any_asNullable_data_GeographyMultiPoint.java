// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeographyMultiPoint, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeographyMultiPoint {
    public static GeographyMultiPoint cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeographyMultiPoint))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyMultiPoint");
        return (GeographyMultiPoint)value;
    }
}
