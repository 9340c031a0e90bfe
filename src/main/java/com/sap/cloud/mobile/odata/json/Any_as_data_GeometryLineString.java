package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryLineString;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryLineString.
 *
 */

abstract class Any_as_data_GeometryLineString {

    /**
     * Cast to GeometryLineString
     *
     * @param obj The object to cast to GeometryLineString
     * @return The cast of the object to GeometryLineString
     */
    public static GeometryLineString cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryLineString)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryLineString.class.getName());
        }
        return (GeometryLineString) obj;
    }
}
