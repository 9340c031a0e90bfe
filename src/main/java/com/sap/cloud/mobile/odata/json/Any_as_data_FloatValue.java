package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.FloatValue.
 *
 */

abstract class Any_as_data_FloatValue {

    /**
     * Cast to FloatValue
     *
     * @param obj The object to cast to FloatValue
     * @return The cast of the object to FloatValue
     */
    public static FloatValue cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof FloatValue)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.FloatValue.class.getName());
        }
        return (FloatValue) obj;
    }
}
