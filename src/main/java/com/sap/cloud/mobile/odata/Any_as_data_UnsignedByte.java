/*
 * Casts a value to UnsignedByte; null or any other type raises CastException naming the target.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_UnsignedByte {
    public static UnsignedByte cast(Object value) {
        if (!(value instanceof UnsignedByte)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.UnsignedByte");
        }
        return ((UnsignedByte) value);
    }
}
