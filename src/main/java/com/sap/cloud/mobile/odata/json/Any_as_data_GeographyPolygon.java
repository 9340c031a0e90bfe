package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyPolygon.
 *
 */

abstract class Any_as_data_GeographyPolygon {

    /**
     * Cast to GeographyPolygon
     *
     * @param obj The object to cast to GeographyPolygon
     * @return The cast of the object to GeographyPolygon
     */
    public static GeographyPolygon cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyPolygon)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyPolygon.class.getName());
        }
        return (GeographyPolygon) obj;
    }
}
