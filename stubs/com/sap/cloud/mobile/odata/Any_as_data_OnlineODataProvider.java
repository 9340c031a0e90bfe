// Stand-in for the SDK's generated cast helper Any_as_data_OnlineODataProvider, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_OnlineODataProvider {
    public static OnlineODataProvider cast(Object value) {
        if (!(value instanceof OnlineODataProvider)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.OnlineODataProvider");
        }
        return ((OnlineODataProvider) value);
    }
}
