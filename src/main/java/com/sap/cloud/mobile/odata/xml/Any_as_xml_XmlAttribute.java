/*
 * Narrows an arbitrary object to XmlAttribute. Any other type throws CastException, and null
 * throws as well since instanceof rejects it.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlAttribute
{
    public static XmlAttribute cast(Object value)
    {
        if (!(value instanceof XmlAttribute))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlAttribute");

        return (XmlAttribute)value;
    }
}
