/*
 * Narrows an Object to GeographyMultiPolygon with an instanceof check. A matching value is
 * returned as is, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeographyMultiPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyMultiPolygon {


    public static GeographyMultiPolygon cast(final Object value) {
        if (value instanceof GeographyMultiPolygon) {
            return (GeographyMultiPolygon)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyMultiPolygon");
        }
    }


}
