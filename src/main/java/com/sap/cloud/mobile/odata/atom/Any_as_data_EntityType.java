/*
 * Narrows an Object to EntityType with an instanceof check. A match comes back unchanged, while
 * null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityType {


    public static EntityType cast(final Object value) {
        if (value instanceof EntityType) {
            return (EntityType)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityType");
        }
    }


}
