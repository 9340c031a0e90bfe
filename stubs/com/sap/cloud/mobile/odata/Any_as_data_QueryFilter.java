// Stand-in for the SDK's generated cast helper Any_as_data_QueryFilter, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryFilter {
    public static QueryFilter cast(Object value) {
        if (!(value instanceof QueryFilter)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryFilter");
        }
        return ((QueryFilter) value);
    }
}
