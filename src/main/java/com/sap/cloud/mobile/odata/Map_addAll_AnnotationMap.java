package com.sap.cloud.mobile.odata;

/**
 * A package-local utility class that adds all entries of one AnnotationMap to another.
 */
abstract class
Map_addAll_AnnotationMap
{
    /**
     * Adds all entries in one map to other map, replacing existing values in other map.
     */
    public static void
    call(
        AnnotationMap other,
        AnnotationMap addAll
        )
    {
        final AnnotationMap.EntryList entries = addAll.entries();

        for (int i = 0, size = entries.length(); i < size; ++i)
        {
            final AnnotationMap.Entry entry = entries.get(i);

            // Later entries overwrite earlier ones and keys already in other, and keys not in
            // addAll are kept.
            other.set(entry.getKey(), entry.getValue());
        }
    }
}
