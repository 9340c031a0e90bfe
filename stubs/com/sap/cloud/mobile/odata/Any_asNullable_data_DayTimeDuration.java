// Stand-in for the SDK's generated cast helper Any_asNullable_data_DayTimeDuration, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_DayTimeDuration {
    public static DayTimeDuration cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof DayTimeDuration))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DayTimeDuration");
        return (DayTimeDuration)value;
    }
}
