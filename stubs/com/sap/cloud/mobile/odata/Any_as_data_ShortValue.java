// Stand-in for the SDK's generated cast helper Any_as_data_ShortValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ShortValue {
    public static ShortValue cast(Object value) {
        if (!(value instanceof ShortValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ShortValue");
        }
        return ((ShortValue) value);
    }
}
