// Stand-in for the SDK's generated cast helper Any_as_data_ChangeSet, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ChangeSet {
    public static ChangeSet cast(Object value) {
        if (!(value instanceof ChangeSet)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ChangeSet");
        }
        return ((ChangeSet) value);
    }
}
