/*
 * Narrows an Object to GeometryCollection with an instanceof check. A matching value is returned
 * unchanged, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeometryCollection;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeometryCollection {


    public static GeometryCollection cast(final Object value) {
        if (value instanceof GeometryCollection) {
            return (GeometryCollection)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeometryCollection");
        }
    }


}
