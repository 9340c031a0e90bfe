// Stand-in for the SDK's generated cast helper Any_as_data_QueryFunctionCall, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryFunctionCall {
    public static QueryFunctionCall cast(Object value) {
        if (!(value instanceof QueryFunctionCall)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryFunctionCall");
        }
        return ((QueryFunctionCall) value);
    }
}
