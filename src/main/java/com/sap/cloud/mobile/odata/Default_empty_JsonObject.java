/*
 * Returns the shared JsonObject.empty instance in place of a null JSON object argument, otherwise
 * the argument itself.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.json.JsonObject;

/** Default value provider functions. */
abstract class Default_empty_JsonObject
{
    public static JsonObject ifNull(JsonObject aValue)
    {
        return aValue == null ? JsonObject.empty : aValue;
    }
}
