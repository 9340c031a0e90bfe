// Stand-in for the SDK's generated cast helper Any_as_data_OperationProgress, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_OperationProgress {
    public static OperationProgress cast(Object value) {
        if (!(value instanceof OperationProgress)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.OperationProgress");
        }
        return ((OperationProgress) value);
    }
}
