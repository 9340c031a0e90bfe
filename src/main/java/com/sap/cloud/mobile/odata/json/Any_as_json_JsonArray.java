package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonArray JSON array} instances.
 *
 * @see JsonArray
 */
abstract class Any_as_json_JsonArray {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonArray JSON array} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonArray} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonArray cast(Object o) {
        // Null is not an instance of any type, so null input is rejected here too.
        if (!(o instanceof JsonArray)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonArray");
        }
        // Any subclass of JsonArray is returned as is, without copying.
        return (JsonArray) o;
    }
}
