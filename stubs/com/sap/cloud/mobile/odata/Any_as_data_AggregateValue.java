// Stand-in for the SDK's generated cast helper Any_as_data_AggregateValue, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_AggregateValue {
    public static AggregateValue cast(Object value) {
        if (!(value instanceof AggregateValue)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.AggregateValue");
        }
        return ((AggregateValue) value);
    }
}
