/*
 * Casts a value to the json package's JsonString; null or anything else raises CastException
 * naming the target type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.json.JsonString;

abstract class Any_as_json_JsonString {
    public static JsonString cast(Object value) {
        if (!(value instanceof JsonString)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonString");
        }
        return ((JsonString) value);
    }
}
