package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryValue;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryValue.
 *
 */

abstract class Any_as_data_GeometryValue {

    /**
     * Cast to GeometryValue
     *
     * @param obj The object to cast to GeometryValue
     * @return The cast of the object to GeometryValue
     */
    public static GeometryValue cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryValue)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryValue.class.getName());
        }
        return (GeometryValue) obj;
    }
}
