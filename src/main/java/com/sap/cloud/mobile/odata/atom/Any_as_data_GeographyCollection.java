/*
 * Narrows an Object to GeographyCollection with an instanceof check. A matching value is returned
 * as is, while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.GeographyCollection;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_GeographyCollection {


    public static GeographyCollection cast(final Object value) {
        if (value instanceof GeographyCollection) {
            return (GeographyCollection)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.GeographyCollection");
        }
    }


}
