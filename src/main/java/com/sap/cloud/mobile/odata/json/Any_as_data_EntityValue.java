package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.EntityValue.
 *
 */

abstract class Any_as_data_EntityValue {

    /**
     * Cast to EntityValue
     *
     * @param obj The object to cast to EntityValue
     * @return The cast of the object to EntityValue
     */
    public static EntityValue cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof EntityValue)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.EntityValue.class.getName());
        }
        return (EntityValue) obj;
    }
}
