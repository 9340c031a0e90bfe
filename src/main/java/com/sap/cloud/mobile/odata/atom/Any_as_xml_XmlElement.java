/*
 * Narrows an Object to the xml package's XmlElement with an instanceof check. A match is returned
 * as is, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.xml.XmlElement;

abstract class Any_as_xml_XmlElement {


    public static XmlElement cast(final Object value) {
        if (value instanceof XmlElement) {
            return (XmlElement)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.xml.XmlElement");
        }
    }


}
