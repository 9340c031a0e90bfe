package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeometryCollection;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeometryCollection.
 *
 */

abstract class Any_as_data_GeometryCollection {

    /**
     * Cast to GeometryCollection
     *
     * @param obj The object to cast to GeometryCollection
     * @return The cast of the object to GeometryCollection
     */
    public static GeometryCollection cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeometryCollection)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeometryCollection.class.getName());
        }
        return (GeometryCollection) obj;
    }
}
