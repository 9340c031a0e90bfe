/*
 * Narrows an Object to GeographyPoint with an instanceof check. A match is returned unchanged,
 * while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeographyPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyPoint {


    public static GeographyPoint cast(final Object value) {
        if (value instanceof GeographyPoint) {
            return (GeographyPoint)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyPoint");
        }
    }


}
