// Stand-in for the SDK's generated cast helper Any_as_data_QueryTokenList, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_QueryTokenList {
    public static QueryTokenList cast(Object value) {
        if (!(value instanceof QueryTokenList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.QueryTokenList");
        }
        return ((QueryTokenList) value);
    }
}
