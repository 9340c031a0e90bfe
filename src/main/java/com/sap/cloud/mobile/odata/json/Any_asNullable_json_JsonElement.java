package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to a nullable variant of com.sap.cloud.mobile.odata.json.JsonElement.
 *
 */

abstract class Any_asNullable_json_JsonElement {

    /**
     * Cast to nullable JsonElement
     *
     * @param obj The object to cast to nullable JsonElement
     * @return The cast of the object to JsonElement (or null)
     */
    public static JsonElement cast(final Object obj) {
        // Null passes through unchanged. Any other object that is not a JsonElement raises
        // CastException naming the target class.
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof JsonElement)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.json.JsonElement.class.getName());
        }
        return (JsonElement) obj;
    }
}
