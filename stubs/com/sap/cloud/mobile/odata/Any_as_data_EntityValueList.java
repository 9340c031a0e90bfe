// Stand-in for the SDK's generated cast helper Any_as_data_EntityValueList, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityValueList {
    public static EntityValueList cast(Object value) {
        if (!(value instanceof EntityValueList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityValueList");
        }
        return ((EntityValueList) value);
    }
}
