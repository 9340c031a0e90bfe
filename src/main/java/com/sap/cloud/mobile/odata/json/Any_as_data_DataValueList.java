package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.DataValueList.
 *
 */

abstract class Any_as_data_DataValueList {

    /**
     * Cast to DataValueList
     *
     * @param obj The object to cast to DataValueList
     * @return The cast of the object to DataValueList
     */
    public static DataValueList cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof DataValueList)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.DataValueList.class.getName());
        }
        return (DataValueList) obj;
    }
}
