/*
 * Narrows an Object to ComplexType with an instanceof check. A match is returned as is, while null
 * or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexType {


    public static ComplexType cast(final Object value) {
        if (value instanceof ComplexType) {
            return (ComplexType)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexType");
        }
    }


}
