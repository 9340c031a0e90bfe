// Stand-in for the SDK's generated cast helper Any_as_data_GeographyMultiLineString, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyMultiLineString {
    public static GeographyMultiLineString cast(Object value) {
        if (!(value instanceof GeographyMultiLineString)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyMultiLineString");
        }
        return ((GeographyMultiLineString) value);
    }
}
