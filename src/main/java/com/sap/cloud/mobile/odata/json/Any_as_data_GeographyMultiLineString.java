package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyMultiLineString.
 *
 */

abstract class Any_as_data_GeographyMultiLineString {

    /**
     * Cast to GeographyMultiLineString
     *
     * @param obj The object to cast to GeographyMultiLineString
     * @return The cast of the object to GeographyMultiLineString
     */
    public static GeographyMultiLineString cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyMultiLineString)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyMultiLineString.class.getName());
        }
        return (GeographyMultiLineString) obj;
    }
}
