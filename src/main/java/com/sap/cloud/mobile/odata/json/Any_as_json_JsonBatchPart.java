package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain JsonBatchPart JSON batch part} instances.
 *
 * @see JsonBatchPart
 */
abstract class Any_as_json_JsonBatchPart {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain JsonBatchPart JSON batch part} type.
     *
     * @param o object to be cast
     * @return the object as a {@code JsonBatchPart} instance
     * @throws CastException if conversion is not possible
     */
    public static JsonBatchPart cast(Object o) {
        // Null input fails this check and is reported as a CastException, never returned.
        if (!(o instanceof JsonBatchPart)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.json.JsonBatchPart");
        }
        // The cast cannot fail after the instanceof check above.
        return (JsonBatchPart) o;
    }
}
