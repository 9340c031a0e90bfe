// Stand-in for the SDK's generated cast helper Any_as_data_StreamLink, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StreamLink {
    public static StreamLink cast(Object value) {
        if (!(value instanceof StreamLink)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StreamLink");
        }
        return ((StreamLink) value);
    }
}
