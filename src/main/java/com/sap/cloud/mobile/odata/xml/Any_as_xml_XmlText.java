/*
 * Narrows an arbitrary object to XmlText. Any other type throws CastException, and null is
 * rejected the same way.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlText
{
    public static XmlText cast(Object value)
    {
        if (!(value instanceof XmlText))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlText");

        return (XmlText)value;
    }
}
