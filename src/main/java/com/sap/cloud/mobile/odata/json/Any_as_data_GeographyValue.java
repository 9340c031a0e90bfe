package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyValue;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyValue.
 *
 */

abstract class Any_as_data_GeographyValue {

    /**
     * Cast to GeographyValue
     *
     * @param obj The object to cast to GeographyValue
     * @return The cast of the object to GeographyValue
     */
    public static GeographyValue cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyValue)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyValue.class.getName());
        }
        return (GeographyValue) obj;
    }
}
