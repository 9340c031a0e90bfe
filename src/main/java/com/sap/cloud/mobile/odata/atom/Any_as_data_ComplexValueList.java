/*
 * Narrows an Object to ComplexValueList with an instanceof check. A matching value is returned as
 * is, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexValueList {


    public static ComplexValueList cast(final Object value) {
        if (value instanceof ComplexValueList) {
            return (ComplexValueList)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexValueList");
        }
    }


}
