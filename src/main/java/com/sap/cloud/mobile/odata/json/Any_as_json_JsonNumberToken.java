package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonNumberToken JSON number token} instances.
 *
 * @see JsonNumberToken
 */
abstract class Any_as_json_JsonNumberToken {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonNumberToken JSON number token} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonNumberToken} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonNumberToken cast(Object o) {
        // Null is rejected here; callers expecting a nullable token must test for null first.
        if (!(o instanceof JsonNumberToken)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonNumberToken");
        }
        // Reached only for non-null JsonNumberToken instances or their subclasses.
        return (JsonNumberToken) o;
    }
}
