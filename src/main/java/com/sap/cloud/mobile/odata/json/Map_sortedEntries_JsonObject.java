/*
 * Returns a JSON object's entries ordered by key, by sorting the list that entries() returns with
 * a key comparer built around the string list comparer, then returning that same list.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.Comparer;

abstract class Map_sortedEntries_JsonObject
{
    public static JsonObject.EntryList call(JsonObject $this)
    {
        JsonObject.EntryList entries = $this.entries();
        entries.sortWith(createCompareKeys(StringList.empty.getComparer()));
        return entries;
    }

    private static Map_sortedEntries_JsonObject_CompareKeys createCompareKeys(Comparer comparer)
    {
        // The comparer has to be set before sorting, because the key comparer reads it on every
        // compare.
        Map_sortedEntries_JsonObject_CompareKeys keys = new Map_sortedEntries_JsonObject_CompareKeys();
        keys.setComparer(comparer);
        return keys;
    }
}
