// Stand-in for the SDK's generated cast helper Any_as_data_SortItem, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SortItem {
    public static SortItem cast(Object value) {
        if (!(value instanceof SortItem)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SortItem");
        }
        return ((SortItem) value);
    }
}
