// Stand-in for the SDK's generated cast helper Any_as_data_SQLTableAccess, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SQLTableAccess {
    public static SQLTableAccess cast(Object value) {
        if (!(value instanceof SQLTableAccess)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SQLTableAccess");
        }
        return ((SQLTableAccess) value);
    }
}
