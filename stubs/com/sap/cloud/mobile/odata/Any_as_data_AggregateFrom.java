// Stand-in for the SDK's generated cast helper Any_as_data_AggregateFrom, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_AggregateFrom {
    public static AggregateFrom cast(Object value) {
        if (!(value instanceof AggregateFrom)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.AggregateFrom");
        }
        return ((AggregateFrom) value);
    }
}
