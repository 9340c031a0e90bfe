package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.EntityValueList.
 *
 */

abstract class Any_as_data_EntityValueList {

    /**
     * Cast to EntityValueList
     *
     * @param obj The object to cast to EntityValueList
     * @return The cast of the object to EntityValueList
     */
    public static EntityValueList cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof EntityValueList)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.EntityValueList.class.getName());
        }
        return (EntityValueList) obj;
    }
}
