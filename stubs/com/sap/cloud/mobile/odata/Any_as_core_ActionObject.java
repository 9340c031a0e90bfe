// Stand-in for the SDK's generated cast helper Any_as_core_ActionObject, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ActionObject;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_core_ActionObject {
    public static ActionObject cast(Object value) {
        if (!(value instanceof ActionObject)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.core.ActionObject");
        }
        return ((ActionObject) value);
    }
}
