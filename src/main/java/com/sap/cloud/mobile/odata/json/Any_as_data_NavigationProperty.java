package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Helper for dynamic conversion of opaque values to
 * {@linkplain NavigationProperty navigation property} instances.
 *
 * @see NavigationProperty
 */
abstract class Any_as_data_NavigationProperty {
    /**
     * Tries to convert a dynamically typed object to an object of
     * {@linkplain NavigationProperty navigation property} type.
     *
     * @param o object to be cast
     * @return the object as a {@code NavigationProperty} instance
     * @throws CastException if conversion is not possible
     */
    public static NavigationProperty cast(Object o) {
        // A null argument fails instanceof, so null is rejected with a CastException here rather
        // than being passed through as a null NavigationProperty.
        if (!(o instanceof NavigationProperty)) {
            throw CastException.cannotCast(o, "com.sap.cloud.mobile.odata.NavigationProperty");
        }
        // Safe by the check above; subclasses of NavigationProperty pass unchanged.
        return (NavigationProperty) o;
    }
}
