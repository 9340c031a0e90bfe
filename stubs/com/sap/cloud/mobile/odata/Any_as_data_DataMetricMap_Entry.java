// Stand-in for the SDK's generated cast helper Any_as_data_DataMetricMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataMetricMap_Entry {
    public static DataMetricMap.Entry cast(Object value) {
        if (!(value instanceof DataMetricMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataMetricMap.Entry");
        }
        return ((DataMetricMap.Entry) value);
    }
}
