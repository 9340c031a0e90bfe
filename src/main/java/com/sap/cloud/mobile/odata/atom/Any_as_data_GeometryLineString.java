/*
 * Narrows an Object to GeometryLineString with an instanceof check. A matching value is returned
 * as is, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeometryLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryLineString {


    public static GeometryLineString cast(final Object value) {
        if (value instanceof GeometryLineString) {
            return (GeometryLineString)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryLineString");
        }
    }


}
