// Stand-in for the SDK's generated cast helper Any_as_data_DataServiceException, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataServiceException {
    public static DataServiceException cast(Object value) {
        if (!(value instanceof DataServiceException)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataServiceException");
        }
        return ((DataServiceException) value);
    }
}
