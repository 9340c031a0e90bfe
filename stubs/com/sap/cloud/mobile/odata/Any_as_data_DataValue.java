// Stand-in for the SDK's generated cast helper Any_as_data_DataValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataValue {
    public static DataValue cast(Object value) {
        if (!(value instanceof DataValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataValue");
        }
        return ((DataValue) value);
    }
}
