package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.ComplexType.
 *
 */

abstract class Any_as_data_ComplexType {

    /**
     * Cast to ComplexType
     *
     * @param obj The object to cast to ComplexType
     * @return The cast of the object to ComplexType
     */
    public static ComplexType cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof ComplexType)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.ComplexType.class.getName());
        }
        return (ComplexType) obj;
    }
}
