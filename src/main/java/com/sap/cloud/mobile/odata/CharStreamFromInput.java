/*
 * Decodes UTF-8 bytes from a java.io.InputStream into UTF-16 code units, 1024 bytes at a time.
 * Code points above 0xFFFF are returned as a high surrogate, with the low surrogate held in _next1
 * for the next call. _next1 and _next2 also hold chars pushed back by undoRead, at most two, and
 * readChar returns them before decoding more bytes.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;

class CharStreamFromInput
    extends CharStream
{
    private byte[] _buffer = new byte[1024];

    private InputStream _input;

    private int _offset = 0;

    private int _length = 0;

    /**
     * A pending char to return before decoding; -1 means there is none.
     */
    private int _next1 = -1;

    private int _next2 = -1;

    @SuppressWarnings("unused")
    private CharStreamFromInput()
    {
    }

    public CharStreamFromInput(InputStream input)
    {
        this._input = input;
    }

    @Override
    public void close()
    {
        // Only the first close acts, because _input becomes null afterwards. The fields are
        // cleared only if the input closed without error.
        if (_input != null) {
            try {
                _input.close();
                this._input = null;
                this._buffer = new byte [0];
                this._next1 = -1;
                this._next2 = -1;
                this._offset = 0;
                this._length = 0;
            } catch (IOException e) {
                throw DataStreamException.withCause(new RuntimeIOException(e));
            }
        }
    }

    @Override
    public int readChar()
    {
        // handle surrogate pair after splitting
        int next = _next1;
        if (next != -1) {
            _next1 = _next2;
            _next2 = -1;
            return next;
        }

        // find the next character in the buffer
        byte[] data = _buffer;
        int offset = _offset;
        int length = _length;
        int b = 0;
        int count = 0;
        int code = 0;
        while (true) {
            // need more data
            if (offset == length) {
                // When the input is exhausted, readChar returns -1.
                if (!readMore()) {
                    return -1;
                }
                data = _buffer;
                offset = _offset;
                length = _length;
                continue;
            }

            // move ahead in the buffer
            b = data[offset++] & 0xFF;

            // starting new character
            if (b <= 0x7F) {
                count = 0;
                code = b;
            } else if (b <= 0xBF) {
                if (count > 0) {
                    count = count - 1;
                    code = (code << 6) | (b & 0x3F);
                }
            } else if (b <= 0xDF) {
                count = 1;
                code = b & 0x1F;
            } else if (b <= 0xEF) {
                count = 2;
                code = b & 0x0F;
            } else {
                count = 3;
                code = b & 0x07;
            }

            // done
            if (count == 0) {
                // handle surrogate pair before returning
                if (code > 0xFFFF) {
                    // For example, 0x1F600 gives a high surrogate of 0xD800 | (0xF600 >> 10) =
                    // 0xD83D and a low surrogate of 0xDC00 | 0x200 = 0xDE00.
                    _next1 = 0xDC00 | (code & 0x3FF);
                    _offset = offset;
                    return 0xD800 | ((code - 0x10000) >> 10);
                }
                _offset = offset;
                return code;
            }
        }
    }

    @Override
    public void undoRead(char c)
    {
        // The pushed char goes in front; the previous _next1 moves to _next2, and the previous
        // _next2 is overwritten.
        int i = _next1;
        _next1 = c;
        _next2 = i;
    }

    private boolean readMore()
    {
        int count;
        try {
            count = _input.read(_buffer, 0, _buffer.length);
        } catch (IOException e) {
            throw DataStreamException.withCause(new RuntimeIOException(e));
        }
        // A count below 1 (-1 at end, or 0) is treated as end of input.
        if (count < 1) {
            _offset = 0;
            _length = 0;
            return false;
        } else {
            _offset = 0;
            _length = count;
            return true;
        }
    }
}
