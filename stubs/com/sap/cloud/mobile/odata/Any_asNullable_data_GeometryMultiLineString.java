// Stand-in for the SDK's generated cast helper Any_asNullable_data_GeometryMultiLineString, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_GeometryMultiLineString {
    public static GeometryMultiLineString cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof GeometryMultiLineString))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryMultiLineString");
        return (GeometryMultiLineString)value;
    }
}
