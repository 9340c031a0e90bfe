// Stand-in for the SDK's generated cast helper Any_as_data_StreamProperty, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StreamProperty {
    public static StreamProperty cast(Object value) {
        if (!(value instanceof StreamProperty)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StreamProperty");
        }
        return ((StreamProperty) value);
    }
}
