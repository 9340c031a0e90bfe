/*
 * Casts an Object to EntityType, or throws CastException.cannotCast naming the type when it is not
 * an instance, including when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityType {

    public static EntityType cast(Object value) {
        if (!(value instanceof EntityType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityType");
        }
        return (EntityType)value;
    }
}
