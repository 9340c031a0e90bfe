/*
 * Narrows an Object to GeographyMultiLineString with an instanceof check. A matching value is
 * returned as is, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeographyMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyMultiLineString {


    public static GeographyMultiLineString cast(final Object value) {
        if (value instanceof GeographyMultiLineString) {
            return (GeographyMultiLineString)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyMultiLineString");
        }
    }


}
