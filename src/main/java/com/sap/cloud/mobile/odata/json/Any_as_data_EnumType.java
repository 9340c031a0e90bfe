package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.EnumType.
 *
 */

abstract class Any_as_data_EnumType {

    /**
     * Cast to EnumType
     *
     * @param obj The object to cast to EnumType
     * @return The cast of the object to EnumType
     */
    public static EnumType cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof EnumType)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.EnumType.class.getName());
        }
        return (EnumType) obj;
    }
}
