/*
 * Models one XML attribute as a qualified name and a string value. The name is kept three ways:
 * the full name, the prefix and the local name, alongside an optional namespace URI. withName
 * parses a string into an XmlName and hands it to withQName, which copies the local name, prefix
 * and full name through the private _new1. andValue then sets the value fluently. toString renders
 * the attribute as it appears inside a start tag.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class XmlAttribute
{
    /**
     * The name, local name and value start as empty strings, but prefix and namespace URI stay
     * null, so a default attribute reports hasPrefix() false.
     */
    public XmlAttribute()
    {
        setName("");
        setLocalName("");
        setValue("");
    }

    public XmlAttribute andValue(String val)
    {
        setValue(val);
        return this;
    }

    public final String getLocalName()
    {
        return localName_;
    }

    public final String getName()
    {
        return name_;
    }

    public final String getNamespaceURI()
    {
        return namespaceURI_;
    }

    public final String getPrefix()
    {
        return prefix_;
    }

    public final String getValue()
    {
        return value_;
    }

    /**
     * Tests for null only, so an empty-string prefix still counts as having a prefix.
     */
    public boolean hasPrefix()
    {
        return getPrefix() != null;
    }

    public final void setLocalName(String val)
    {
        localName_ = val;
    }

    public final void setName(String val)
    {
        name_ = val;
    }

    public final void setNamespaceURI(String val)
    {
        namespaceURI_ = val;
    }

    public final void setPrefix(String val)
    {
        prefix_ = val;
    }

    public final void setValue(String val)
    {
        value_ = val;
    }

    /**
     * Produces name='value' with single quotes, and only the value goes through xmlEscape. For
     * example, name "id" with value "7" yields id='7'.
     */
    @Override
    public String toString()
    {
        return CharBuffer.join4(getName(), "='", StringFunction.xmlEscape(getValue()), "'");
    }

    public static XmlAttribute withName(String name)
    {
        return XmlAttribute.withQName(XmlName.parse(name));
    }

    /**
     * The value is not set here and stays "" from the constructor until setValue or andValue is
     * called.
     */
    public static XmlAttribute withQName(XmlName qName)
    {
        return XmlAttribute._new1(qName.getLocalName(), qName.getPrefix(), qName.getFullName());
    }
    private String name_;
    private String prefix_;
    private String localName_;
    private String namespaceURI_;
    private String value_;
    private static XmlAttribute _new1(String localName, String prefix, String name)
    {
        XmlAttribute self = new XmlAttribute();
        self.setLocalName(localName);
        self.setPrefix(prefix);
        self.setName(name);
        return self;
    }
}
