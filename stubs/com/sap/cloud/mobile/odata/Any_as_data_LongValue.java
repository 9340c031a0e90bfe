// Stand-in for the SDK's generated cast helper Any_as_data_LongValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_LongValue {
    public static LongValue cast(Object value) {
        if (!(value instanceof LongValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.LongValue");
        }
        return ((LongValue) value);
    }
}
