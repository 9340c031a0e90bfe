// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeographyLineString, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeographyLineString {
    public static GeographyLineString cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeographyLineString))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyLineString");
        return (GeographyLineString)value;
    }
}
