package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyCollection;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyCollection.
 *
 */

abstract class Any_as_data_GeographyCollection {

    /**
     * Cast to GeographyCollection
     *
     * @param obj The object to cast to GeographyCollection
     * @return The cast of the object to GeographyCollection
     */
    public static GeographyCollection cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyCollection)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyCollection.class.getName());
        }
        return (GeographyCollection) obj;
    }
}
