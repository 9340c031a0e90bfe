/*
 * Write-only stream that appends every char or string written to a CharBuffer supplied by the
 * caller; reading throws through the base readChar. toBuffer creates it so that readAndClose can
 * collect text.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;

class CharStreamToBuffer
    extends CharStream
{
    private CharBuffer buffer_ = new CharBuffer();

    public CharStreamToBuffer(CharBuffer buffer)
    {
        setBuffer(buffer);
    }

    public final CharBuffer getBuffer()
    {
        return buffer_;
    }

    public final void setBuffer(CharBuffer buffer)
    {
        buffer_ = buffer;
    }

    @Override
    public final void writeChar(char c)
    {
        getBuffer().add(c);
    }

    @Override
    public final void writeString(String s)
    {
        getBuffer().append(s);
    }
}
