/*
 * Builds a new ParameterList holding the parameters for which the predicate returns true, in their
 * original order.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.Parameter;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_filter_ParameterList
{
    public static ParameterList call(ParameterList items, Function1<Parameter,Boolean> predicate)
    {
        // The input list is only read, and the result holds the same Parameter objects rather than
        // copies.
        ParameterList result = new ParameterList();
        int n = items.length();
        for (int i = 0; i < n; ++i)
        {
            Parameter item = items.get(i);
            if (predicate.call(item))
            {
                result.add(item);
            }
        }
        return result;
    }
}
