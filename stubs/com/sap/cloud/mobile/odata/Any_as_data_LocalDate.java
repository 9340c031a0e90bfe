// Stand-in for the SDK's generated cast helper Any_as_data_LocalDate, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_LocalDate {
    public static LocalDate cast(Object value) {
        if (!(value instanceof LocalDate)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.LocalDate");
        }
        return ((LocalDate) value);
    }
}
