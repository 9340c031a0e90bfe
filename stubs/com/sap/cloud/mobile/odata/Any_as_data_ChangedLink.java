// Stand-in for the SDK's generated cast helper Any_as_data_ChangedLink, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ChangedLink {
    public static ChangedLink cast(Object value) {
        if (!(value instanceof ChangedLink)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ChangedLink");
        }
        return ((ChangedLink) value);
    }
}
