package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonObject JSON object} instances.
 *
 * @see JsonObject
 */
abstract class Any_as_json_JsonObject {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonObject JSON object} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonObject} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonObject cast(Object o) {
        // Null fails this check, so the method never returns null.
        if (!(o instanceof JsonObject)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonObject");
        }
        // Subclasses of JsonObject are accepted and returned unchanged.
        return (JsonObject) o;
    }
}
