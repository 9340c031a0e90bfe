// Stand-in for the SDK's generated cast helper Any_as_data_DataMetric, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataMetric {
    public static DataMetric cast(Object value) {
        if (!(value instanceof DataMetric)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataMetric");
        }
        return ((DataMetric) value);
    }
}
