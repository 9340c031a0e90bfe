package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonStringToken JSON string token} instances.
 *
 * @see JsonStringToken
 */
abstract class Any_as_json_JsonStringToken {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonStringToken JSON string token} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonStringToken} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonStringToken cast(Object o) {
        // Null is rejected here; callers expecting a nullable token must test for null first.
        if (!(o instanceof JsonStringToken)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonStringToken");
        }
        // Reached only for non-null JsonStringToken instances or their subclasses.
        return (JsonStringToken) o;
    }
}
