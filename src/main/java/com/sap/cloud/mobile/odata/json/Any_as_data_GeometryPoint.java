package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryPoint;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryPoint.
 *
 */

abstract class Any_as_data_GeometryPoint {

    /**
     * Cast to GeometryPoint
     *
     * @param obj The object to cast to GeometryPoint
     * @return The cast of the object to GeometryPoint
     */
    public static GeometryPoint cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryPoint)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryPoint.class.getName());
        }
        return (GeometryPoint) obj;
    }
}
