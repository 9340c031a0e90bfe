package com.sap.cloud.mobile.odata.core;

/**
 * Represents an array of <code>boolean</code> elements with a fixed length.
 */
public class BooleanArray {
	/**
	 * Constant empty instance of <code>BooleanArray</code>.
	 */
	public final static BooleanArray empty = new BooleanArray(0);

	/**
	 * Initializes an instance of <code>BooleanArray</code> with the specified length.
	 *
	 * @param length The length of the array.
	 */
	public BooleanArray(int length) {
		// Elements start as false. A negative length makes array creation throw.
		_buffer = new boolean[length];
	}

	/**
	 * Returns the <code>boolean</code> element at the specified index.
	 *
	 * @param index Index in the <code>BooleanArray</code>.
	 * @return The <code>boolean</code> element at the given index.
	 */
	public final boolean get(int index) {
		// There is no range check of its own; an invalid index raises the array's own bounds
		// exception.
		return _buffer[index];
	}

	/**
	 * Returns the length of the <code>BooleanArray</code>.
	 *
	 * @return The length of the <code>BooleanArray</code>.
	 */
	public final int length() {
		return _buffer.length;
	}

	/**
	 * Sets the <code>boolean</code> element at the specified index.
	 *
	 * @param index Index to update.
	 * @param newValue New <code>boolean</code> element value.
	 */
	public final void set(int index, boolean newValue) {
		_buffer[index] = newValue;
	}

	private boolean[] _buffer;
}
