/*
 * Narrows an Object to GeometryPolygon with an instanceof check. A matching value is returned
 * unchanged, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeometryPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryPolygon {


    public static GeometryPolygon cast(final Object value) {
        if (value instanceof GeometryPolygon) {
            return (GeometryPolygon)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryPolygon");
        }
    }


}
