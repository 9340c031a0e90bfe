// Stand-in for the SDK's generated cast helper Any_as_data_QueryToken, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryToken {
    public static QueryToken cast(Object value) {
        if (!(value instanceof QueryToken)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryToken");
        }
        return ((QueryToken) value);
    }
}
