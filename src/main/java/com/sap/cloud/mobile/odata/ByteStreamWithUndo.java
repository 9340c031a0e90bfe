package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Byte stream with undo support.
 **/
/* package */ class ByteStreamWithUndo extends ByteStream {

	/**
	 * Wraps a stream to add undo support.
	 **/
	/* public */ public ByteStreamWithUndo(/* input */ ByteStream stream) {
		super();
		this.set_stream(stream);
	}

	@Override
	public void close() {
		this.get_stream().close();
		this._undoCount = 0;
		// Closing discards any pending undone bytes.
		this._undoStack = new ByteBuffer(0);
	}

	/**
	 * Checks (undo or regular) stack and reads from it if possible.
	 **/
	@Override
	public int readByte() {
		int idx;

		if ( (idx = this._undoCount) > 0) {
			ByteBuffer stack = this._undoStack;
			// Last in, first out: the most recently undone byte is returned first.
			byte value = stack.get(--idx);
			this._undoCount = idx;
			// Trimming the buffer keeps its length equal to _undoCount.
			stack.setLength(idx);
			return ByteFunction.toUnsigned(value);
		}
		else return this.get_stream().readByte();
	}

	@Override
	public void undoRead(byte x) {
		++this._undoCount;
		// Any number of bytes can be pushed back, and they are read back in reverse order of undo.
		this._undoStack.add(x);
	}

	/**
	 * The underlying source object for the stream.
	 **/
	private ByteStream _stream_;

	/**
	 * Internal: access field _stream
	 **/
	private final ByteStream get_stream() {
		// Throws if the wrapped stream was never set.
		return (ByteStream) CheckProperty.isDefined(this, "_stream", _stream_);
	}

	/**
	 * Internal: access field _stream
	 **/
	private final void set_stream(/* input */ ByteStream value) {
		_stream_ = value;
	}

	/**
	 * The current undo stack count of elements.
	 **/
	private int _undoCount = 0;

	/**
	 * The undo stack for elements read from the stream.
	 **/
	private ByteBuffer _undoStack = new ByteBuffer(2);

	@Override
	public boolean getCanUndo() {
		return true;
	}
}
