// Stand-in for the SDK's generated cast helper Any_as_data_ListBase, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ListBase {
    public static ListBase cast(Object value) {
        if (!(value instanceof ListBase)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ListBase");
        }
        return ((ListBase) value);
    }
}
