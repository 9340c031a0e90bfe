package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonObject.Entry JSON object entry} instances.
 *
 * @see JsonObject.Entry
 */
abstract class Any_as_json_JsonObject_Entry {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonObject.Entry JSON object entry} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonObject.Entry} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonObject.Entry cast(Object o) {
        // Null input fails instanceof and becomes a CastException rather than a null entry.
        if (!(o instanceof JsonObject.Entry)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonObject.Entry");
        }
        // Reached only for non-null JsonObject.Entry instances.
        return (JsonObject.Entry) o;
    }
}
