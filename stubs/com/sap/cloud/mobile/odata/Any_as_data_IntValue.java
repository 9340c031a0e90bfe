// Stand-in for the SDK's generated cast helper Any_as_data_IntValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_IntValue {
    public static IntValue cast(Object value) {
        if (!(value instanceof IntValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.IntValue");
        }
        return ((IntValue) value);
    }
}
