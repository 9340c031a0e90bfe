/*
 * Builds a new EntitySetMap with the same keys and values as the given one, sized to its size().
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.EntitySetMap;

abstract class Map_copy_EntitySetMap
{
    public static EntitySetMap call(EntitySetMap value)
    {
        EntitySetMap result = new EntitySetMap(value.size());
        // Iterates over the list from entries() rather than the live map; each pair is set on the
        // result as is, without cloning the EntitySet values.
        EntitySetMap.EntryList entries = value.entries();
        int n = entries.length();
        for (int i = 0; i < n; ++i)
        {
            EntitySetMap.Entry entry = entries.get(i);
            result.set(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
