package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyPoint;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyPoint.
 *
 */

abstract class Any_as_data_GeographyPoint {

    /**
     * Cast to GeographyPoint
     *
     * @param obj The object to cast to GeographyPoint
     * @return The cast of the object to GeographyPoint
     */
    public static GeographyPoint cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyPoint)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyPoint.class.getName());
        }
        return (GeographyPoint) obj;
    }
}
