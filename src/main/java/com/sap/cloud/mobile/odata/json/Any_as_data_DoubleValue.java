package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.DoubleValue.
 *
 */

abstract class Any_as_data_DoubleValue {

    /**
     * Cast to DoubleValue
     *
     * @param obj The object to cast to DoubleValue
     * @return The cast of the object to DoubleValue
     */
    public static DoubleValue cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof DoubleValue)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.DoubleValue.class.getName());
        }
        return (DoubleValue) obj;
    }
}
