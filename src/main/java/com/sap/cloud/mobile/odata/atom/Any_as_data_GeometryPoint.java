/*
 * Narrows an Object to GeometryPoint with an instanceof check. A match is returned as is, while
 * null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeometryPoint;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryPoint {


    public static GeometryPoint cast(final Object value) {
        if (value instanceof GeometryPoint) {
            return (GeometryPoint)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryPoint");
        }
    }


}
