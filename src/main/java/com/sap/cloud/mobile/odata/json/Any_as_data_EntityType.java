package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.EntityType.
 *
 */

abstract class Any_as_data_EntityType {

    /**
     * Cast to EntityType
     *
     * @param obj The object to cast to EntityType
     * @return The cast of the object to EntityType
     */
    public static EntityType cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof EntityType)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.EntityType.class.getName());
        }
        return (EntityType) obj;
    }
}
