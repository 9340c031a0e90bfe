package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryMultiPolygon.
 *
 */

abstract class Any_as_data_GeometryMultiPolygon {

    /**
     * Cast to GeometryMultiPolygon
     *
     * @param obj The object to cast to GeometryMultiPolygon
     * @return The cast of the object to GeometryMultiPolygon
     */
    public static GeometryMultiPolygon cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryMultiPolygon)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryMultiPolygon.class.getName());
        }
        return (GeometryMultiPolygon) obj;
    }
}
