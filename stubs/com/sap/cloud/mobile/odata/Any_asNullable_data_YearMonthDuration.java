// Stand-in for the SDK's generated cast helper Any_asNullable_data_YearMonthDuration, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_YearMonthDuration {
    public static YearMonthDuration cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof YearMonthDuration))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.YearMonthDuration");
        return (YearMonthDuration)value;
    }
}
