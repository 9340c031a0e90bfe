// Stand-in for the SDK's generated cast helper Any_as_data_QueryFunction, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryFunction {
    public static QueryFunction cast(Object value) {
        if (!(value instanceof QueryFunction)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryFunction");
        }
        return ((QueryFunction) value);
    }
}
