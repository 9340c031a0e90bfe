// Stand-in for the SDK's generated cast helper Any_as_data_QueryOperatorCall, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryOperatorCall {
    public static QueryOperatorCall cast(Object value) {
        if (!(value instanceof QueryOperatorCall)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryOperatorCall");
        }
        return ((QueryOperatorCall) value);
    }
}
