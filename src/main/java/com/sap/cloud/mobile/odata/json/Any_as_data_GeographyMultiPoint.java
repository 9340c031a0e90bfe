package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.GeographyMultiPoint;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.GeographyMultiPoint.
 *
 */

abstract class Any_as_data_GeographyMultiPoint {

    /**
     * Cast to GeographyMultiPoint
     *
     * @param obj The object to cast to GeographyMultiPoint
     * @return The cast of the object to GeographyMultiPoint
     */
    public static GeographyMultiPoint cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof GeographyMultiPoint)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.GeographyMultiPoint.class.getName());
        }
        return (GeographyMultiPoint) obj;
    }
}
