// Stand-in for the SDK's generated cast helper Any_as_data_InjectedSQLException, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_InjectedSQLException {
    public static InjectedSQLException cast(Object value) {
        if (!(value instanceof InjectedSQLException)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.InjectedSQLException");
        }
        return ((InjectedSQLException) value);
    }
}
