// Stand-in for the SDK's generated cast helper Any_as_data_ByteStream, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ByteStream {
    public static ByteStream cast(Object value) {
        if (!(value instanceof ByteStream)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ByteStream");
        }
        return ((ByteStream) value);
    }
}
