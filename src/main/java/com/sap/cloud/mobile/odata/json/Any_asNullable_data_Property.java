package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to a nullable variant of com.sap.cloud.mobile.odata.Property.
 *
 */

abstract class Any_asNullable_data_Property {

    /**
     * Cast to nullable Property
     *
     * @param obj The object to cast to nullable Property
     * @return The cast of the object to Property (or null)
     */
    public static Property cast(final Object obj) {
        // Null passes through unchanged. Any other object that is not a Property raises
        // CastException naming the target class.
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof Property)) {
            throw CastException.cannotCast(obj, Property.class.getName());
        }
        return (Property) obj;
    }
}
