// Stand-in for the SDK's generated cast helper Any_as_data_LocalDateTime, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_LocalDateTime {
    public static LocalDateTime cast(Object value) {
        if (!(value instanceof LocalDateTime)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.LocalDateTime");
        }
        return ((LocalDateTime) value);
    }
}
