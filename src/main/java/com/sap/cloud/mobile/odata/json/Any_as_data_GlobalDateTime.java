package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GlobalDateTime.
 *
 */

abstract class Any_as_data_GlobalDateTime {

    /**
     * Cast to GlobalDateTime
     *
     * @param obj The object to cast to GlobalDateTime
     * @return The cast of the object to GlobalDateTime
     */
    public static GlobalDateTime cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GlobalDateTime)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GlobalDateTime.class.getName());
        }
        return (GlobalDateTime) obj;
    }
}
