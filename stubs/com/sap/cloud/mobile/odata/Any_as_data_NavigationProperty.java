// Stand-in for the SDK's generated cast helper Any_as_data_NavigationProperty, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_NavigationProperty {
    public static NavigationProperty cast(Object value) {
        if (!(value instanceof NavigationProperty)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.NavigationProperty");
        }
        return ((NavigationProperty) value);
    }
}
