// Stand-in for the SDK's generated cast helper Any_asNullable_json_JsonNumber, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.json.JsonNumber;

abstract class Any_asNullable_json_JsonNumber {
    public static JsonNumber cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof JsonNumber))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonNumber");
        return (JsonNumber)value;
    }
}
