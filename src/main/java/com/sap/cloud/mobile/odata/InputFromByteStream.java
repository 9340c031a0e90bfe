/*
 * Adapts a ByteStream to java.io.InputStream: each read pulls one byte through readByte, and after
 * close any read throws DataStreamException.
 */
package com.sap.cloud.mobile.odata;

import java.io.InputStream;

class InputFromByteStream extends InputStream
{
    public InputFromByteStream(ByteStream in) {
        _input = in;
    }


    @Override
    public void close() {
        if (_input != null) {
            _input.close();
            // Nulling the field makes repeated close calls do nothing and marks the stream as
            // closed for read.
            _input = null;
        }
    }


    @Override
    public int read() {
        if (_input == null) {
            throw DataStreamException.withMessage("stream is closed");
        }
        return _input.readByte();
    }



// ======================================================================
// -- INTERNALS
// ======================================================================

    private InputFromByteStream()
    {
        this(null);
    }

    private ByteStream _input;

} // end of class
