/*
 * Narrows an arbitrary object to XmlName. Any other type throws CastException, and null is
 * rejected the same way.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlName
{
    public static XmlName cast(Object value)
    {
        if (!(value instanceof XmlName))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlName");

        return (XmlName)value;
    }
}
