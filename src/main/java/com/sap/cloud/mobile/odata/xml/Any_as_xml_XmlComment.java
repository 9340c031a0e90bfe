/*
 * Narrows an arbitrary object to XmlComment. A value of another type, or null, makes it throw
 * CastException instead of returning.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlComment
{
    public static XmlComment cast(Object value)
    {
        if (!(value instanceof XmlComment))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlComment");

        return (XmlComment)value;
    }
}
