// Stand-in for the SDK's generated cast helper Any_as_core_BinarySemaphore, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_core_BinarySemaphore {
    public static BinarySemaphore cast(Object value) {
        if (!(value instanceof BinarySemaphore)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.core.BinarySemaphore");
        }
        return ((BinarySemaphore) value);
    }
}
