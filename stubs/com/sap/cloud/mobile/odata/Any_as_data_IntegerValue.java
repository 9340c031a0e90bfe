// Stand-in for the SDK's generated cast helper Any_as_data_IntegerValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_IntegerValue {
    public static IntegerValue cast(Object value) {
        if (!(value instanceof IntegerValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.IntegerValue");
        }
        return ((IntegerValue) value);
    }
}
