// Stand-in for the SDK's generated cast helper Any_as_data_DataValueList, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataValueList {
    public static DataValueList cast(Object value) {
        if (!(value instanceof DataValueList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataValueList");
        }
        return ((DataValueList) value);
    }
}
