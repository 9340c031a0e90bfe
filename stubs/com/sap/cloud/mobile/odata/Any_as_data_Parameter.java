// Stand-in for the SDK's generated cast helper Any_as_data_Parameter, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_Parameter {
    public static Parameter cast(Object value) {
        if (!(value instanceof Parameter)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.Parameter");
        }
        return ((Parameter) value);
    }
}
