/*
 * Builds a new PropertyList holding the properties for which the predicate returns true, in their
 * original order.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_filter_PropertyList
{
    public static PropertyList call(PropertyList items, Function1<Property,Boolean> predicate)
    {
        // The input list is only read, and the result holds the same Property objects rather than
        // copies.
        PropertyList result = new PropertyList();
        int n = items.length();
        for (int i = 0; i < n; ++i)
        {
            Property item = items.get(i);
            if (predicate.call(item))
            {
                result.add(item);
            }
        }
        return result;
    }
}
