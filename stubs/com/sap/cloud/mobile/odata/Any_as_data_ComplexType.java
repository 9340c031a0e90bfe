// Stand-in for the SDK's generated cast helper Any_as_data_ComplexType, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexType {
    public static ComplexType cast(Object value) {
        if (!(value instanceof ComplexType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexType");
        }
        return ((ComplexType) value);
    }
}
