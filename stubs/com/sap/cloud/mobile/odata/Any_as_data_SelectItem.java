// Stand-in for the SDK's generated cast helper Any_as_data_SelectItem, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SelectItem {
    public static SelectItem cast(Object value) {
        if (!(value instanceof SelectItem)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SelectItem");
        }
        return ((SelectItem) value);
    }
}
