/*
 * Maps each string through the selector into a new StringList of the same length and order.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_StringList_StringList
{
    public static StringList call(StringList items, Function1<String,String> selector)
    {
        // Preallocated to the input length because each item yields exactly one result.
        StringList result = new StringList(items.length());
        int n = items.length();
        for (int i = 0; i < n; ++i)
        {
            result.add(selector.call(items.get(i)));
        }
        return result;
    }
}
