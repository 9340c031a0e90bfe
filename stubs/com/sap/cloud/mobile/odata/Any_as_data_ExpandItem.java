// Stand-in for the SDK's generated cast helper Any_as_data_ExpandItem, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ExpandItem {
    public static ExpandItem cast(Object value) {
        if (!(value instanceof ExpandItem)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ExpandItem");
        }
        return ((ExpandItem) value);
    }
}
