/*
 * Counts the sort items for which the predicate returns true, calling it once per item in index
 * order.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.SortItem;
import com.sap.cloud.mobile.odata.SortItemList;
import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_count_SortItemList
{
    public static int call(SortItemList items, Function1<SortItem,Boolean> predicate)
    {
        // An empty list gives 0; with 3 items and 1 match the result is 1.
        int result = 0;
        int n = items.length();
        for (int i = 0; i < n; ++i)
        {
            if (predicate.call(items.get(i)))
            {
                ++result;
            }
        }
        return result;
    }
}
