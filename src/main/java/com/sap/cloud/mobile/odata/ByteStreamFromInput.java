/*
 * Adapts a java.io.InputStream by passing readByte straight to its read(), which returns -1 at end
 * of input, and rethrows any IOException as a DataStreamException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Byte stream reading from an InputStream.
 **/
/* package */ class ByteStreamFromInput extends ByteStream {

	@Override
	public void close() {
		if (this._input != null) {
			try {
				this._input.close();
				// The field is cleared only after a successful close, so later close calls do
				// nothing and readByte reports the stream as closed.
				this._input = null;
			}
			catch (IOException ex) {
				throw DataStreamException.withCause(new RuntimeIOException(ex));
			}
		}
	}

	@Override
	public int readByte() {
		if (this._input == null) throw DataStreamException.withMessage("stream is closed");
		try {
			return this._input.read();
		}
		catch (IOException ex) {
			throw DataStreamException.withCause(new RuntimeIOException(ex));
		}
	}

	private InputStream _input;

	private ByteStreamFromInput() {
	}

	/* public */ public ByteStreamFromInput(/* input */ InputStream input) {
		this._input = input;
	}
}
