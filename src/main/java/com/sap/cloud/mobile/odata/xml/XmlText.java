/*
 * Holds a text node's raw string, starting empty, and returns it XML-escaped from toString.
 * isPretty returns false here, and XmlPrettyText overrides it to return true.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.StringFunction;

public class XmlText extends XmlNode
{
    private String text_ = "";

    public final String getText()
    {
        return text_;
    }


    public final void setText(String x)
    {
        text_ = x;
    }


    @Override
    public String toString()
    {
        return StringFunction.xmlEscape(getText());
    }


    public static XmlText withText(String text)
    {
        // Factory that returns a new node holding the given text unchanged; escaping happens only
        // in toString.
        return create(text);
    }

    private static XmlText create(String text)
    {
        final XmlText builder = new XmlText();
        builder.setText(text);
        return builder;
    }


    @Override
    public int getType()
    {
        return 3;
    }


    public boolean isPretty()
    {
        return false;
    }
}
