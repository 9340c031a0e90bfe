// Stand-in for the SDK's generated cast helper Any_asNullable_json_JsonObject, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.json.JsonObject;

abstract class Any_asNullable_json_JsonObject {
    public static JsonObject cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof JsonObject))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.json.JsonObject");
        return (JsonObject)value;
    }
}
