/*
 * Narrows an Object to GeometryMultiPolygon with an instanceof check. A matching value is returned
 * unchanged, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeometryMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryMultiPolygon {


    public static GeometryMultiPolygon cast(final Object value) {
        if (value instanceof GeometryMultiPolygon) {
            return (GeometryMultiPolygon)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryMultiPolygon");
        }
    }


}
