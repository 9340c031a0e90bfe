/*
 * Narrows an Object to GeometryMultiPoint with an instanceof check. A matching value is returned
 * as is, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeometryMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryMultiPoint {


    public static GeometryMultiPoint cast(final Object value) {
        if (value instanceof GeometryMultiPoint) {
            return (GeometryMultiPoint)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryMultiPoint");
        }
    }


}
