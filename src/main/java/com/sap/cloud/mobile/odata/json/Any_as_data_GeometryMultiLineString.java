package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryMultiLineString;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryMultiLineString.
 *
 */

abstract class Any_as_data_GeometryMultiLineString {

    /**
     * Cast to GeometryMultiLineString
     *
     * @param obj The object to cast to GeometryMultiLineString
     * @return The cast of the object to GeometryMultiLineString
     */
    public static GeometryMultiLineString cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryMultiLineString)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryMultiLineString.class.getName());
        }
        return (GeometryMultiLineString) obj;
    }
}
