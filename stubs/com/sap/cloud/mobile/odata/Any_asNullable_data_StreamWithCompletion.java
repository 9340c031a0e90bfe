// Stand-in for the SDK's generated cast helper Any_asNullable_data_StreamWithCompletion, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_StreamWithCompletion {
    public static StreamWithCompletion cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof StreamWithCompletion))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StreamWithCompletion");
        return (StreamWithCompletion)value;
    }
}
