// Stand-in for the SDK's generated cast helper Any_as_data_DecimalValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DecimalValue {
    public static DecimalValue cast(Object value) {
        if (!(value instanceof DecimalValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DecimalValue");
        }
        return ((DecimalValue) value);
    }
}
