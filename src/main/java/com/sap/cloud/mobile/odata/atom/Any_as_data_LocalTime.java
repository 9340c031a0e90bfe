/*
 * Narrows an Object to LocalTime with an instanceof check. A match comes back as is, while null or
 * any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_LocalTime {


    public static LocalTime cast(final Object value) {
        if (value instanceof LocalTime) {
            return (LocalTime)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.LocalTime");
        }
    }


}
