package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonString JSON string} instances.
 *
 * @see JsonString
 */
abstract class Any_as_json_JsonString {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonString JSON string} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonString} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonString cast(Object o) {
        // Null fails this check, so the method never returns null.
        if (!(o instanceof JsonString)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonString");
        }
        // Subclasses of JsonString are accepted and returned unchanged.
        return (JsonString) o;
    }
}
