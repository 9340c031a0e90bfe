// Stand-in for the SDK's generated cast helper Any_as_data_QueryResult, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryResult {
    public static QueryResult cast(Object value) {
        if (!(value instanceof QueryResult)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryResult");
        }
        return ((QueryResult) value);
    }
}
