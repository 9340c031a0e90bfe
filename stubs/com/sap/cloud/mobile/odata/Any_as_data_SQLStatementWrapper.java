// Stand-in for the SDK's generated cast helper Any_as_data_SQLStatementWrapper, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SQLStatementWrapper {
    public static SQLStatementWrapper cast(Object value) {
        if (!(value instanceof SQLStatementWrapper)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SQLStatementWrapper");
        }
        return ((SQLStatementWrapper) value);
    }
}
