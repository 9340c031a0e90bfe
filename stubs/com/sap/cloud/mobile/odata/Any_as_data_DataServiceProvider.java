// Stand-in for the SDK's generated cast helper Any_as_data_DataServiceProvider, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataServiceProvider {
    public static DataServiceProvider cast(Object value) {
        if (!(value instanceof DataServiceProvider)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataServiceProvider");
        }
        return ((DataServiceProvider) value);
    }
}
