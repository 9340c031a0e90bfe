/*
 * Serves bytes from a window of a byte array, with a read position that readByte moves forward and
 * undoRead moves back, so undo needs no extra buffer.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BinaryFunction;
import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.Ignore;

/* package */ class ByteStreamFromBinary extends ByteStream {

	/**
	 * Reads value from index start up to (excluding) index end.
	 **/
	public ByteStreamFromBinary(/* input */ byte[] value, /* input */ int start, /* input */ int end) {
		this._binary = value;
		this._offset = start;
		// _length holds the exclusive end index, not a count: for start 2 and end 5, readByte
		// returns the bytes at 2, 3 and 4, then -1.
		this._length = end;
	}

	@Override
	public byte[] readAndClose() {
		if (this._offset == 0 && this._length == this._binary.length) {
			byte[] values = BinaryFunction.slice(this._binary, 0);
			// Moving the position to the end makes any later readByte return -1.
			this._offset = values.length;
			return values;
		}
		return super.readAndClose();
	}

	@Override
	public int readByte() {
		if (this._offset < this._length) {
			return ByteFunction.toUnsigned(this._binary[this._offset++]);
		}
		return -1;
	}

	@Override
	public void undoRead(byte x) {
		Ignore.valueOf_byte(x);
		if (this._offset != 0) this._offset -= 1;
	}

	private int _length;

	private int _offset;

	private byte[] _binary;

	@Override
	public boolean getCanUndo() {
		return true;
	}

}
