/*
 * Narrows an Object to GeometryMultiLineString with an instanceof check. A matching value is
 * returned unchanged, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeometryMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryMultiLineString {


    public static GeometryMultiLineString cast(final Object value) {
        if (value instanceof GeometryMultiLineString) {
            return (GeometryMultiLineString)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryMultiLineString");
        }
    }


}
