/*
 * Narrows an Object to GeographyMultiPoint with an instanceof check. A matching value is returned
 * unchanged, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeographyMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyMultiPoint {


    public static GeographyMultiPoint cast(final Object value) {
        if (value instanceof GeographyMultiPoint) {
            return (GeographyMultiPoint)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyMultiPoint");
        }
    }


}
