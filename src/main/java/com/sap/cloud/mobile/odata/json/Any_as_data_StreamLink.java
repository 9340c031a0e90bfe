package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain StreamLink stream link} instances.
 *
 * @see StreamLink
 */
abstract class Any_as_data_StreamLink {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain StreamLink stream link} type.
     *
     * @param o object to be cast
     * @return the object as a {@code StreamLink} instance
     * @throws CastException if conversion is not possible
     */
    public static StreamLink cast(Object o) {
        // Null fails instanceof, so a null argument ends in a CastException instead of returning
        // null.
        if (!(o instanceof StreamLink)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.StreamLink");
        }
        // The check above guarantees this cast cannot throw ClassCastException.
        return (StreamLink) o;
    }
}
