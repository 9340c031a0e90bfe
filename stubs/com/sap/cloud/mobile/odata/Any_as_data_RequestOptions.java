// Stand-in for the SDK's generated cast helper Any_as_data_RequestOptions, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_RequestOptions {
    public static RequestOptions cast(Object value) {
        if (!(value instanceof RequestOptions)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.RequestOptions");
        }
        return ((RequestOptions) value);
    }
}
