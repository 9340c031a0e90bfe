// Stand-in for the SDK's generated cast helper Any_as_data_DataContext_CompactItem, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataContext_CompactItem {
    public static DataContext.CompactItem cast(Object value) {
        if (!(value instanceof DataContext.CompactItem)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataContext.CompactItem");
        }
        return ((DataContext.CompactItem) value);
    }
}
