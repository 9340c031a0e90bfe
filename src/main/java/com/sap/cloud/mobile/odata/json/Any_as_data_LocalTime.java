package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.LocalTime.
 *
 */

abstract class Any_as_data_LocalTime {

    /**
     * Cast to LocalTime
     *
     * @param obj The object to cast to LocalTime
     * @return The cast of the object to LocalTime
     */
    public static LocalTime cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof LocalTime)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.LocalTime.class.getName());
        }
        return (LocalTime) obj;
    }
}
