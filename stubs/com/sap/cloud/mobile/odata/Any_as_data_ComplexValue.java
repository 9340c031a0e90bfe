// Stand-in for the SDK's generated cast helper Any_as_data_ComplexValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexValue {
    public static ComplexValue cast(Object value) {
        if (!(value instanceof ComplexValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexValue");
        }
        return ((ComplexValue) value);
    }
}
