/*
 * Write-only stream that forwards chars and strings to a java.io.Writer and wraps each IOException
 * in a DataStreamException. After close, _writer is null, so writes throw "stream is closed" and
 * further closes do nothing.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.Writer;

class CharStreamToWriter
    extends CharStream
{
    private Writer _writer;

    @SuppressWarnings("unused")
    private CharStreamToWriter()
    {
    }

    public CharStreamToWriter(Writer writer)
    {
        this._writer = writer;
    }

    public void close()
    {
        if (_writer != null) {
            try {
                _writer.close();
                // _writer is cleared only after close succeeds, so after a failed close the writer
                // is still held and close can be called again.
                _writer = null;
            } catch (IOException e) {
                throw DataStreamException.withCause(new RuntimeIOException(e));
            }
        }
    }

    public void writeChar(char c)
    {
        if (_writer == null) {
            throw DataStreamException.withMessage("stream is closed");
        }
        try {
            _writer.write(c);
        } catch (IOException e) {
            throw DataStreamException.withCause(new RuntimeIOException(e));
        }
    }

    public void writeString(String s)
    {
        if (_writer == null) {
            throw DataStreamException.withMessage("stream is closed");
        }
        try {
            _writer.write(s);
        } catch (IOException e) {
            throw DataStreamException.withCause(new RuntimeIOException(e));
        }
    }
}
