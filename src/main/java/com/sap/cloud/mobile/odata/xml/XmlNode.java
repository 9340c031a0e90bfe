/*
 * An abstract XML node base; subclasses report their kind through getType as one of the TYPE_
 * constants.
 */
package com.sap.cloud.mobile.odata.xml;

public abstract class XmlNode {

    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_ELEMENT = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_PROCESSING_INSTRUCTION = 4;

    public abstract int getType();

}
