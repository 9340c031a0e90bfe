// Stand-in for the SDK's generated cast helper Any_asNullable_data_QueryFilter, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_QueryFilter {
    public static QueryFilter cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof QueryFilter))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryFilter");
        return (QueryFilter)value;
    }
}
