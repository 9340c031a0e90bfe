/*
 * Narrows an Object to GeographyPolygon with an instanceof check. A matching value is returned as
 * is, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeographyPolygon;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyPolygon {


    public static GeographyPolygon cast(final Object value) {
        if (value instanceof GeographyPolygon) {
            return (GeographyPolygon)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyPolygon");
        }
    }


}
