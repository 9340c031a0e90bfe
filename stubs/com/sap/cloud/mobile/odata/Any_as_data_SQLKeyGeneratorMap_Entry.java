// Stand-in for the SDK's generated cast helper Any_as_data_SQLKeyGeneratorMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SQLKeyGeneratorMap_Entry {
    public static SQLKeyGeneratorMap.Entry cast(Object value) {
        if (!(value instanceof SQLKeyGeneratorMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SQLKeyGeneratorMap.Entry");
        }
        return ((SQLKeyGeneratorMap.Entry) value);
    }
}
