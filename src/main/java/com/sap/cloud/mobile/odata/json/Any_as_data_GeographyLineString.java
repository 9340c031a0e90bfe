package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyLineString;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyLineString.
 *
 */

abstract class Any_as_data_GeographyLineString {

    /**
     * Cast to GeographyLineString
     *
     * @param obj The object to cast to GeographyLineString
     * @return The cast of the object to GeographyLineString
     */
    public static GeographyLineString cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyLineString)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyLineString.class.getName());
        }
        return (GeographyLineString) obj;
    }
}
