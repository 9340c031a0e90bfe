// Stand-in for the SDK's generated cast helper Any_as_data_StringValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StringValue {
    public static StringValue cast(Object value) {
        if (!(value instanceof StringValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StringValue");
        }
        return ((StringValue) value);
    }
}
