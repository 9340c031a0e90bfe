/*
 * Sorts an XmlMutableIntMap.EntryList with a caller-supplied comparison function and returns the
 * sorted list. It wraps the function in an ItemComparer so the untyped sortWith can use it.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function2;

abstract class List_sort_XmlMutableIntMap_EntryList
{
    public static XmlMutableIntMap.EntryList call(XmlMutableIntMap.EntryList self, Function2<XmlMutableIntMap.Entry, XmlMutableIntMap.Entry, Integer> compare)
    {
        Comparer itemCompare = new List_sort_XmlMutableIntMap_EntryList_ItemComparer(compare);
        // Sorting the list returned by copy() rather than self means self is never handed to
        // sortWith.
        XmlMutableIntMap.EntryList result = self.copy();
        result.sortWith(itemCompare);
        return result;
    }
}
