/*
 * Narrows an Object to DoubleValue with an instanceof check. A match is returned as is, while null
 * or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DoubleValue {


    public static DoubleValue cast(final Object value) {
        if (value instanceof DoubleValue) {
            return (DoubleValue)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DoubleValue");
        }
    }


}
