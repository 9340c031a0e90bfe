package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryPolygon.
 *
 */

abstract class Any_as_data_GeometryPolygon {

    /**
     * Cast to GeometryPolygon
     *
     * @param obj The object to cast to GeometryPolygon
     * @return The cast of the object to GeometryPolygon
     */
    public static GeometryPolygon cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryPolygon)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryPolygon.class.getName());
        }
        return (GeometryPolygon) obj;
    }
}
