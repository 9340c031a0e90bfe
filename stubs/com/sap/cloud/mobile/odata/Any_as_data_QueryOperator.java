// Stand-in for the SDK's generated cast helper Any_as_data_QueryOperator, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryOperator {
    public static QueryOperator cast(Object value) {
        if (!(value instanceof QueryOperator)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryOperator");
        }
        return ((QueryOperator) value);
    }
}
