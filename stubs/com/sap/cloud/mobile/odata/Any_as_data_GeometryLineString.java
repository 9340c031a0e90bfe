// Stand-in for the SDK's generated cast helper Any_as_data_GeometryLineString, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryLineString {
    public static GeometryLineString cast(Object value) {
        if (!(value instanceof GeometryLineString)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryLineString");
        }
        return ((GeometryLineString) value);
    }
}
