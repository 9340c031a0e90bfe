/*
 * Casts an Object to ComplexValue. Any non-instance, null included, throws
 * CastException.cannotCast naming the fully qualified type.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexValue {

    public static ComplexValue cast(Object value) {
        if (!(value instanceof ComplexValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexValue");
        }
        return (ComplexValue)value;
    }
}
