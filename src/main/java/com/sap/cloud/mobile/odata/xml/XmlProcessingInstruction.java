/*
 * Holds a processing instruction as a target and a content string, both starting empty, and writes
 * it as "<?target content?>". The separating space appears only when content is non-empty.
 * toString and the one-argument appendTo pass -1 as the indent level.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;

public class XmlProcessingInstruction extends XmlNode
{
    private String target_ = "";
    private String content_ = "";

    public void appendTo(CharBuffer result)
    {
        appendTo(result, -1);
    }


    /**
     * Example: target "t" with content "c d" gives "<?t c d?>", and with empty content it gives
     * "<?t?>". The indent is written before the opening "<?".
     */
    public void appendTo(CharBuffer result, int pretty)
    {
        final String target = getTarget();
        final String content = getContent();

        XmlElement.addIndent(result, pretty);

        result.append("<?");
        result.append(target);
        if (content.length() != 0) {
            result.add(' ');
            result.append(content);
        }
        result.append("?>");
    }


    public final String getContent()
    {
        return content_;
    }


    public final String getTarget()
    {
        return target_;
    }


    @Override
    public int getType()
    {
        return 4;
    }


    public final void setContent(String content)
    {
        content_ = content;
    }


    public final void setTarget(String target)
    {
        target_ = target;
    }


    @Override
    public String toString()
    {
        final CharBuffer result = new CharBuffer();
        appendTo(result);
        return result.toString();
    }
}
