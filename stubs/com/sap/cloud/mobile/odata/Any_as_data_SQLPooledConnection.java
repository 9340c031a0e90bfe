// Stand-in for the SDK's generated cast helper Any_as_data_SQLPooledConnection, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SQLPooledConnection {
    public static SQLPooledConnection cast(Object value) {
        if (!(value instanceof SQLPooledConnection)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SQLPooledConnection");
        }
        return ((SQLPooledConnection) value);
    }
}
