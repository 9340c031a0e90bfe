/*
 * Returns the value typed as TransformValue, or raises CastException naming that type for null or
 * any other class.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_TransformValue {
    public static TransformValue cast(Object value) {
        if (!(value instanceof TransformValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.TransformValue");
        }
        return ((TransformValue) value);
    }
}
