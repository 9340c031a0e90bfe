/*
 * Returns a JSON object's keys in order, by sorting the list that keys() returns with the string
 * list's own sort.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.StringList;

abstract class Map_sortedKeys_JsonObject
{
    public static StringList call(JsonObject $this)
    {
        StringList keys = $this.keys();
        keys.sort();
        return keys;
    }
}
