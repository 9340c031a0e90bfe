// Stand-in for the SDK's generated cast helper Any_as_data_BooleanValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_BooleanValue {
    public static BooleanValue cast(Object value) {
        if (!(value instanceof BooleanValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.BooleanValue");
        }
        return ((BooleanValue) value);
    }
}
