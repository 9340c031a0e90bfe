/*
 * Narrows an arbitrary object to XmlElementMap.Entry. Any other type throws CastException, and so
 * does null, because instanceof is false for null.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlElementMap_Entry
{
    public static XmlElementMap.Entry cast(Object value)
    {
        if (!(value instanceof XmlElementMap.Entry))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlElementMap.Entry");

        return (XmlElementMap.Entry)value;
    }
}
