// Stand-in for the SDK's generated cast helper Any_as_data_QueryFunctionMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryFunctionMap_Entry {
    public static QueryFunctionMap.Entry cast(Object value) {
        if (!(value instanceof QueryFunctionMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryFunctionMap.Entry");
        }
        return ((QueryFunctionMap.Entry) value);
    }
}
