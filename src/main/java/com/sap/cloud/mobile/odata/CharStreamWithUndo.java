/*
 * Gives any CharStream unlimited pushback. undoRead pushes chars onto _undoStack, and readChar
 * pops them last-in first-out before reading from the wrapped stream. For example, after reading
 * 'a' then 'b' and undoing 'b' then 'a', the next reads return 'a' then 'b'.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;

class CharStreamWithUndo
    extends CharStream
{
    private CharStream _stream_;

    private int _undoCount = 0;

    private CharBuffer _undoStack = new CharBuffer(2);

    public CharStreamWithUndo(CharStream stream)
    {
        set_stream(stream);
    }

    @Override
    public boolean getCanUndo()
    {
        return true;
    }

    public void close()
    {
        get_stream().close();
        _undoCount = 0;
        // Any chars still pushed back are discarded on close.
        _undoStack = new CharBuffer(0);
    }

    private final CharStream get_stream()
    {
        return (CharStream) CheckProperty.isDefined(this, "_stream", _stream_);
    }

    public int readChar()
    {
        int undoCount = this._undoCount;
        if (undoCount > 0) {
            CharBuffer undoStack = _undoStack;
            undoCount = undoCount - 1;
            char c = undoStack.get(undoCount);
            _undoCount = undoCount;
            // Shrinking the buffer keeps its length equal to _undoCount, so the next undoRead
            // appends at the top.
            undoStack.setLength(undoCount);
            return c;
        }
        return get_stream().readChar();
    }

    private final void set_stream(CharStream stream_)
    {
        _stream_ = stream_;
    }

    public void undoRead(char c)
    {
        _undoCount = _undoCount + 1;
        _undoStack.add(c);
    }
}
