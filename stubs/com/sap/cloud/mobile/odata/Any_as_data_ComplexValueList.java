// Stand-in for the SDK's generated cast helper Any_as_data_ComplexValueList, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexValueList {
    public static ComplexValueList cast(Object value) {
        if (!(value instanceof ComplexValueList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexValueList");
        }
        return ((ComplexValueList) value);
    }
}
