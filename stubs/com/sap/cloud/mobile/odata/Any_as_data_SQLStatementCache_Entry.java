// Stand-in for the SDK's generated cast helper Any_as_data_SQLStatementCache_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SQLStatementCache_Entry {
    public static SQLStatementCache.Entry cast(Object value) {
        if (!(value instanceof SQLStatementCache.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SQLStatementCache.Entry");
        }
        return ((SQLStatementCache.Entry) value);
    }
}
