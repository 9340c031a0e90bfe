// Stand-in for the SDK's generated cast helper Any_as_data_EnumType, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EnumType {
    public static EnumType cast(Object value) {
        if (!(value instanceof EnumType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EnumType");
        }
        return ((EnumType) value);
    }
}
