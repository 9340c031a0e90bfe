package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;

/**
  Easy-to-use XML pretty printing methods.
*/
public abstract class XmlPretty {
  /**
    Gets an indented string of an XML document.
  */
  public static String printDocument(XmlDocument root) {
    // Passes an indent of 0 to the two-argument overload.
    return printDocument(root, 0);
  }
  /**
    Gets an indented string of an XML document.
  */
  public static String printDocument(XmlDocument root, int indent) {
    // The result is whatever appendTo writes for the given indent level.
    CharBuffer buffer = new CharBuffer();
    root.appendTo(buffer, indent);
    return buffer.toString();
  }
  /**
    Gets an indented string of an XML element.
  */
  public static String printElement(XmlElement elem) {
    return printElement(elem, 0);
  }
  /**
    Gets an indented string of an XML element.
  */
  public static String printElement(XmlElement elem, int indent) {
    CharBuffer buffer = new CharBuffer();
    elem.appendTo(buffer, indent);
    return buffer.toString();
  }
}
