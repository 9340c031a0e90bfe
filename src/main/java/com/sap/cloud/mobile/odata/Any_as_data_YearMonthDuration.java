/*
 * Casts a value to YearMonthDuration; null or any other type raises a CastException that names the
 * target type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_YearMonthDuration {
    public static YearMonthDuration cast(Object value) {
        if (!(value instanceof YearMonthDuration)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.YearMonthDuration");
        }
        return ((YearMonthDuration) value);
    }
}
