package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonObject.FieldOrdering JSON object field ordering} instances.
 *
 * @see JsonObject.FieldOrdering
 */
abstract class Any_as_json_JsonObject_FieldOrdering {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonObject.FieldOrdering JSON object field ordering} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonObject.FieldOrdering} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonObject.FieldOrdering cast(Object o) {
        // Null fails instanceof, so a missing ordering is reported as a CastException, not
        // returned as null.
        if (!(o instanceof JsonObject.FieldOrdering)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonObject.FieldOrdering");
        }
        // Reached only when the value is already a JsonObject.FieldOrdering.
        return (JsonObject.FieldOrdering) o;
    }
}
