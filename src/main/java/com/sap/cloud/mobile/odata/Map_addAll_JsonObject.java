package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.json.JsonObject;

/**
 * A package-local utility class that adds all entries of one JsonObject to another.
 */
abstract class
Map_addAll_JsonObject
{
    /**
     * Adds all entries in one map to other map, replacing existing values in other map.
     */
    public static void
    call(
        JsonObject other,
        JsonObject addAll
        )
    {
        final JsonObject.EntryList entries = addAll.entries();

        for (int i = 0, size = entries.length(); i < size; ++i)
        {
            final JsonObject.Entry entry = entries.get(i);

            // Later entries overwrite earlier ones and keys already in other, and keys not in
            // addAll are kept.
            other.set(entry.getKey(), entry.getValue());
        }
    }
}
