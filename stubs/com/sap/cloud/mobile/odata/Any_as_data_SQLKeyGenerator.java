// Stand-in for the SDK's generated cast helper Any_as_data_SQLKeyGenerator, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SQLKeyGenerator {
    public static SQLKeyGenerator cast(Object value) {
        if (!(value instanceof SQLKeyGenerator)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SQLKeyGenerator");
        }
        return ((SQLKeyGenerator) value);
    }
}
