// Stand-in for the SDK's generated cast helper Any_as_data_BinaryValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_BinaryValue {
    public static BinaryValue cast(Object value) {
        if (!(value instanceof BinaryValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.BinaryValue");
        }
        return ((BinaryValue) value);
    }
}
