/*
 * Returns the value typed as the json package's JsonObject, raising CastException naming that type
 * for null or any other value.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.json.JsonObject;

abstract class Any_as_json_JsonObject {
    public static JsonObject cast(Object value) {
        if (!(value instanceof JsonObject)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonObject");
        }
        return ((JsonObject) value);
    }
}
