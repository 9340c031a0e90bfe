package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.LocalDateTime.
 *
 */

abstract class Any_as_data_LocalDateTime {

    /**
     * Cast to LocalDateTime
     *
     * @param obj The object to cast to LocalDateTime
     * @return The cast of the object to LocalDateTime
     */
    public static LocalDateTime cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof LocalDateTime)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.LocalDateTime.class.getName());
        }
        return (LocalDateTime) obj;
    }
}
