// Stand-in for the SDK's generated cast helper Any_as_data_CharValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_CharValue {
    public static CharValue cast(Object value) {
        if (!(value instanceof CharValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.CharValue");
        }
        return ((CharValue) value);
    }
}
