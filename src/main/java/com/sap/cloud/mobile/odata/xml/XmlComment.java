/*
 * Represents an XML comment node holding a text string. The text is "" by default, or set through
 * withText. toString wraps the text as a comment, and getType overrides the XmlNode type code.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;

public class XmlComment extends XmlNode
{
    public final String getText()
    {
        return text_;
    }

    public final void setText(String val)
    {
        text_ = val;
    }

    @Override
    public String toString()
    {
        // Adds one space inside each delimiter and does not escape the text. For example, the text
        // "hi" yields "<!-- hi -->".
        return CharBuffer.join3("<!-- ", getText(), " -->");
    }

    public static XmlComment withText(String val)
    {
        return XmlComment._new1(val);
    }
    private String text_;
    /**
     * Every comment reports the fixed code 1 to callers that dispatch on getType.
     */
    @Override
    public int getType()
    {
        return 1;
    }
    private static XmlComment _new1(String text)
    {
        XmlComment self = new XmlComment();
        self.setText(text);
        return self;
    }

    public XmlComment()
    {
        setText("");
    }
}
