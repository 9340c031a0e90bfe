// Stand-in for the SDK's generated cast helper Any_as_data_ByteValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ByteValue {
    public static ByteValue cast(Object value) {
        if (!(value instanceof ByteValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ByteValue");
        }
        return ((ByteValue) value);
    }
}
