// Stand-in for the SDK's generated cast helper Any_as_data_ExpectedItem, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ExpectedItem {
    public static ExpectedItem cast(Object value) {
        if (!(value instanceof ExpectedItem)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ExpectedItem");
        }
        return ((ExpectedItem) value);
    }
}
