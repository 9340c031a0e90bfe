/*
 * Returns a newly created JsonObject for a null argument, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.json.JsonObject;

/** Default value provider functions. */
abstract class Default_new_JsonObject
{
    public static JsonObject ifNull(JsonObject aValue)
    {
        return aValue == null ? new JsonObject() : aValue;
    }
}
