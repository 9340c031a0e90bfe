/*
 * Narrows an Object to ComplexValue with an instanceof check. A match is returned unchanged, while
 * null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexValue {


    public static ComplexValue cast(final Object value) {
        if (value instanceof ComplexValue) {
            return (ComplexValue)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexValue");
        }
    }


}
