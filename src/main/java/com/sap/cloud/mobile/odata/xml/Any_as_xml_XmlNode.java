/*
 * Narrows an arbitrary object to XmlNode or any subclass of it. Other types and null throw
 * CastException.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlNode
{
    public static XmlNode cast(Object value)
    {
        if (!(value instanceof XmlNode))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlNode");

        return (XmlNode)value;
    }
}
