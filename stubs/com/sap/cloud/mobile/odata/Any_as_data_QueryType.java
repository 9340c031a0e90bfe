// Stand-in for the SDK's generated cast helper Any_as_data_QueryType, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryType {
    public static QueryType cast(Object value) {
        if (!(value instanceof QueryType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryType");
        }
        return ((QueryType) value);
    }
}
