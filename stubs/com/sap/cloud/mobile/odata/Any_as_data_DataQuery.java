// Stand-in for the SDK's generated cast helper Any_as_data_DataQuery, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataQuery {
    public static DataQuery cast(Object value) {
        if (!(value instanceof DataQuery)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataQuery");
        }
        return ((DataQuery) value);
    }
}
