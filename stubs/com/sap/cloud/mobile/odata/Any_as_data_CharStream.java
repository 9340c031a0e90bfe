// Stand-in for the SDK's generated cast helper Any_as_data_CharStream, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_CharStream {
    public static CharStream cast(Object value) {
        if (!(value instanceof CharStream)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.CharStream");
        }
        return ((CharStream) value);
    }
}
