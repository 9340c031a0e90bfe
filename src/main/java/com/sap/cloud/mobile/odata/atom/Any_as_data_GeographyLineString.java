/*
 * Narrows an Object to GeographyLineString with an instanceof check. A matching value is returned
 * unchanged, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeographyLineString;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyLineString {


    public static GeographyLineString cast(final Object value) {
        if (value instanceof GeographyLineString) {
            return (GeographyLineString)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyLineString");
        }
    }


}
