package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryMultiPoint.
 *
 */

abstract class Any_as_data_GeometryMultiPoint {

    /**
     * Cast to GeometryMultiPoint
     *
     * @param obj The object to cast to GeometryMultiPoint
     * @return The cast of the object to GeometryMultiPoint
     */
    public static GeometryMultiPoint cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryMultiPoint)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryMultiPoint.class.getName());
        }
        return (GeometryMultiPoint) obj;
    }
}
