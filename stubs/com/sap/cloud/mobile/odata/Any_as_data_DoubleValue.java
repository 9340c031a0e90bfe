// Stand-in for the SDK's generated cast helper Any_as_data_DoubleValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DoubleValue {
    public static DoubleValue cast(Object value) {
        if (!(value instanceof DoubleValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DoubleValue");
        }
        return ((DoubleValue) value);
    }
}
