// Stand-in for the SDK's generated cast helper Any_as_data_QueryOperatorMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryOperatorMap_Entry {
    public static QueryOperatorMap.Entry cast(Object value) {
        if (!(value instanceof QueryOperatorMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryOperatorMap.Entry");
        }
        return ((QueryOperatorMap.Entry) value);
    }
}
