package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;

/**
 * A package-local utility class for sorting the entries of an AnyMap.
 */
abstract class
Map_sortedEntries_AnyMap
{
    /**
     * Returns map entries sorted by key.
     */
    public static AnyMap.EntryList
    call(
        AnyMap map
        )
    {
        AnyMap.EntryList result = map.entries();

        // Keys are ordered with the string-list comparer, so the sort assumes keys compare as
        // strings.
        result.sortWith(create(StringList.empty.getComparer()));

        return result;
    }

    private static Map_sortedEntries_AnyMap_CompareKeys
    create(
        Comparer comparer
        )
    {
        Map_sortedEntries_AnyMap_CompareKeys result;

        result = new Map_sortedEntries_AnyMap_CompareKeys();

        result.setComparer(comparer);

        return result;
    }
}
