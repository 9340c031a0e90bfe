// Stand-in for the SDK's generated cast helper Any_as_data_CancellationListener, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_CancellationListener {
    public static CancellationListener cast(Object value) {
        if (!(value instanceof CancellationListener)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.CancellationListener");
        }
        return ((CancellationListener) value);
    }
}
