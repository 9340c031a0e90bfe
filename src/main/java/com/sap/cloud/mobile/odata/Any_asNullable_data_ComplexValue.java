/*
 * Casts an untyped value to ComplexValue, returning null for null and throwing the CastException
 * from CastException.cannotCast for an object of any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_ComplexValue {
    public static ComplexValue cast(Object value) {
        if (value == null) return null;
        // The exception receives the offending value and the fully qualified target type name.
        if (!(value instanceof ComplexValue))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexValue");
        return (ComplexValue)value;
    }
}
