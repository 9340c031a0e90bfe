package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Cast an object to com.sap.cloud.mobile.odata.ComplexValueList.
 *
 */

abstract class Any_as_data_ComplexValueList {

    /**
     * Cast to ComplexValueList
     *
     * @param obj The object to cast to ComplexValueList
     * @return The cast of the object to ComplexValueList
     */
    public static ComplexValueList cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException instead of
        // returning null.
        if (!(obj instanceof ComplexValueList)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.ComplexValueList.class.getName());
        }
        return (ComplexValueList) obj;
    }
}
