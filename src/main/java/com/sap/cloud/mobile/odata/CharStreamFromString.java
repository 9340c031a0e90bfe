package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;

class CharStreamFromString
    extends CharStream
{
    private int _length;

    private int _offset;

    private String _string;

    /**
     * The length parameter is the end position, as passed by CharStream.fromString.
     */
    public CharStreamFromString(String string, int offset, int length)
    {
        this._string = string;
        this._offset = offset;
        this._length = length;
    }

    @Override
    public boolean getCanUndo()
    {
        return true;
    }

    public String readAndClose()
    {
        // The string is returned as is only when the read starts at 0 and the end position is
        // the string's length, so a stream cut short at the end is honoured here.
        return (_offset == 0 && _length == _string.length()) ? _string : super.readAndClose();
    }

    @Override
    public int readChar()
    {
        int offset = _offset;
        if (offset < _length) {
            char c = _string.charAt(offset);
            _offset = offset + 1;
            return c;
        } else {
            return -1;
        }
    }

    public void undoRead(char c)
    {
        Ignore.valueOf_char(c);
        int offset = _offset;
        // Moves back one position without checking c, so the char read before is always what is
        // read again.
        _offset = (offset == 0) ? 0 : offset - 1;
    }
}
