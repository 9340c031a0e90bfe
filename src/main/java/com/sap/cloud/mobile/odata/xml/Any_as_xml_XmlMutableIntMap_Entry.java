/*
 * Narrows an arbitrary object to XmlMutableIntMap.Entry. Any other type throws CastException, and
 * so does null, because instanceof is false for null.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlMutableIntMap_Entry
{
    public static XmlMutableIntMap.Entry cast(Object value)
    {
        if (!(value instanceof XmlMutableIntMap.Entry))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlMutableIntMap.Entry");

        return (XmlMutableIntMap.Entry)value;
    }
}
