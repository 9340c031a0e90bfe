package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.ComplexValue.
 *
 */

abstract class Any_as_data_ComplexValue {

    /**
     * Cast to ComplexValue
     *
     * @param obj The object to cast to ComplexValue
     * @return The cast of the object to ComplexValue
     */
    public static ComplexValue cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof ComplexValue)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.ComplexValue.class.getName());
        }
        return (ComplexValue) obj;
    }
}
