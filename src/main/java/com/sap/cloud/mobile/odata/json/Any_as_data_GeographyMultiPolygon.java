package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyMultiPolygon.
 *
 */

abstract class Any_as_data_GeographyMultiPolygon {

    /**
     * Cast to GeographyMultiPolygon
     *
     * @param obj The object to cast to GeographyMultiPolygon
     * @return The cast of the object to GeographyMultiPolygon
     */
    public static GeographyMultiPolygon cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyMultiPolygon)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyMultiPolygon.class.getName());
        }
        return (GeographyMultiPolygon) obj;
    }
}
