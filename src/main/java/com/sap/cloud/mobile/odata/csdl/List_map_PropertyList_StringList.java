/*
 * Maps each property to a string with the selector and collects the results in a new StringList,
 * in the same order.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_PropertyList_StringList
{
    public static StringList call(PropertyList items, Function1<Property,String> selector)
    {
        // Sized to the input length, since each item yields exactly one string; an empty input
        // gives an empty list.
        StringList result = new StringList(items.length());
        int n = items.length();
        for (int i = 0; i < n; ++i)
        {
            result.add(selector.call(items.get(i)));
        }
        return result;
    }
}
