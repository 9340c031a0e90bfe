/*
 * Returns a JSON object's values as a JSON array ordered by the array's own sort.
 */
package com.sap.cloud.mobile.odata.json;

abstract class Map_sortedValues_JsonObject
{
    public static JsonArray call(JsonObject $this)
    {
        JsonArray values = $this.values();
        values.sort();
        return values;
    }
}
