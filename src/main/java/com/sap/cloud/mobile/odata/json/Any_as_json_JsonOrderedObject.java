package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonOrderedObject JSON ordered object} instances.
 *
 * @see JsonOrderedObject
 */
abstract class Any_as_json_JsonOrderedObject {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonOrderedObject JSON ordered object} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonOrderedObject} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonOrderedObject cast(Object o) {
        // Null is rejected here; a plain JsonObject that is not ordered also fails this check.
        if (!(o instanceof JsonOrderedObject)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonOrderedObject");
        }
        // The cast cannot fail after the instanceof check above.
        return (JsonOrderedObject) o;
    }
}
