package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonBooleanToken JSON boolean token} instances.
 *
 * @see JsonBooleanToken
 */
abstract class Any_as_json_JsonBooleanToken {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonBooleanToken JSON boolean token} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonBooleanToken} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonBooleanToken cast(Object o) {
        // Null is rejected here; callers expecting a nullable token must test for null first.
        if (!(o instanceof JsonBooleanToken)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonBooleanToken");
        }
        // Reached only for non-null JsonBooleanToken instances or their subclasses.
        return (JsonBooleanToken) o;
    }
}
