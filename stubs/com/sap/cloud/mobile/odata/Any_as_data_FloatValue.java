// Stand-in for the SDK's generated cast helper Any_as_data_FloatValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_FloatValue {
    public static FloatValue cast(Object value) {
        if (!(value instanceof FloatValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.FloatValue");
        }
        return ((FloatValue) value);
    }
}
