/*
 * Returns the value typed as UnsignedShort, raising CastException with the type name for null or
 * any other value.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_UnsignedShort {
    public static UnsignedShort cast(Object value) {
        if (!(value instanceof UnsignedShort)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.UnsignedShort");
        }
        return ((UnsignedShort) value);
    }
}
