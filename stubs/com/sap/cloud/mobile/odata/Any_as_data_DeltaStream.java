// Stand-in for the SDK's generated cast helper Any_as_data_DeltaStream, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DeltaStream {
    public static DeltaStream cast(Object value) {
        if (!(value instanceof DeltaStream)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DeltaStream");
        }
        return ((DeltaStream) value);
    }
}
