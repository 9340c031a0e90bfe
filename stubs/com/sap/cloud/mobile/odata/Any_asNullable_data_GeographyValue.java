// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeographyValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeographyValue {
    public static GeographyValue cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeographyValue))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyValue");
        return (GeographyValue)value;
    }
}
