/*
 * Narrows an arbitrary object to XmlProcessingInstruction. Any other type throws CastException,
 * and null throws too, because the instanceof check fails for it.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_xml_XmlProcessingInstruction
{
    public static XmlProcessingInstruction cast(Object value)
    {
        if (!(value instanceof XmlProcessingInstruction))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlProcessingInstruction");

        return (XmlProcessingInstruction)value;
    }
}
