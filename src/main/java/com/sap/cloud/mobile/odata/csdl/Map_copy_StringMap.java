/*
 * Builds a new StringMap with the same key/value pairs as the given one, sized to its size().
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.StringMap;

abstract class Map_copy_StringMap
{
    public static StringMap call(StringMap value)
    {
        StringMap result = new StringMap(value.size());
        // Iterates over the list from entries() and sets each key with its value on the result; an
        // empty map yields an empty copy.
        StringMap.EntryList entries = value.entries();
        int n = entries.length();
        for (int i = 0; i < n; ++i)
        {
            StringMap.Entry entry = entries.get(i);
            result.set(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
