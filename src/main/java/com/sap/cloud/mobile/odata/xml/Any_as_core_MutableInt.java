/*
 * Narrows an arbitrary object to MutableInt. Any other type throws CastException, and so does
 * null, because null fails the instanceof test.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.MutableInt;

abstract class Any_as_core_MutableInt
{
    public static MutableInt cast(Object value)
    {
        if (!(value instanceof MutableInt))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.core.MutableInt");

        return (MutableInt)value;
    }
}
