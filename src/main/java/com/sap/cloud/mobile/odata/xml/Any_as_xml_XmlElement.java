/*
 * Narrows an arbitrary object to XmlElement. A value of another type, or null, makes it throw
 * CastException instead of returning.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlElement
{
    public static XmlElement cast(Object value)
    {
        if (!(value instanceof XmlElement))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlElement");

        return (XmlElement)value;
    }
}
