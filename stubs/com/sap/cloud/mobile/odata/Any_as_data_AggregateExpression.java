// Stand-in for the SDK's generated cast helper Any_as_data_AggregateExpression, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_AggregateExpression {
    public static AggregateExpression cast(Object value) {
        if (!(value instanceof AggregateExpression)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.AggregateExpression");
        }
        return ((AggregateExpression) value);
    }
}
