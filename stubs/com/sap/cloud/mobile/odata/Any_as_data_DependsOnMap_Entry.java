// Stand-in for the SDK's generated cast helper Any_as_data_DependsOnMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DependsOnMap_Entry {
    public static DependsOnMap.Entry cast(Object value) {
        if (!(value instanceof DependsOnMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DependsOnMap.Entry");
        }
        return ((DependsOnMap.Entry) value);
    }
}
