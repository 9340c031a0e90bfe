// Stand-in for the SDK's generated cast helper Any_as_data_QueryValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryValue {
    public static QueryValue cast(Object value) {
        if (!(value instanceof QueryValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryValue");
        }
        return ((QueryValue) value);
    }
}
