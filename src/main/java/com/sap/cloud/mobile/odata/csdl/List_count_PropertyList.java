/*
 * Counts the properties for which the predicate returns true, calling it once per item in index
 * order.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_count_PropertyList
{
    public static int call(PropertyList items, Function1<Property,Boolean> predicate)
    {
        // An empty list gives 0; with 5 items and 2 matches the result is 2.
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
