// Stand-in for the SDK's generated cast helper Any_as_data_SimpleType, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SimpleType {
    public static SimpleType cast(Object value) {
        if (!(value instanceof SimpleType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SimpleType");
        }
        return ((SimpleType) value);
    }
}
