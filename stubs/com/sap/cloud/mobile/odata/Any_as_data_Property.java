// Stand-in for the SDK's generated cast helper Any_as_data_Property, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_Property {
    public static Property cast(Object value) {
        if (!(value instanceof Property)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.Property");
        }
        return ((Property) value);
    }
}
