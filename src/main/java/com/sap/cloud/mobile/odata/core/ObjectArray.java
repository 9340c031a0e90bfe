package com.sap.cloud.mobile.odata.core;

/**
 * ObjectArray: a simple fixed-size array of Object.
 */
public class ObjectArray {

	/**
	 * A shared zero-length instance. With no elements, it has nothing that could be changed.
	 */
	static public final ObjectArray empty = new ObjectArray(0);

	/**
	 * Constructor: a buffer object with allocated elements.
	 * @param length number of components
	 */
	public ObjectArray(int length) {
		// Elements start as null. A negative length throws NegativeArraySizeException.
		_buffer = new Object[length];
	}

	/**
	 * Access elements in the buffer.
	 * @param index element of interest
	 */
	public final Object get(int index) {
		// An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
		return _buffer[index];
	}

	/** Return the number of elements. */
	public final int length() {
		return _buffer.length;
	}

	/**
	 * Set element at specified position
	 * @param index position of interest
	 * @param value element value
	 */
	public final void set(int index, Object value) {
		// Writing replaces an element in place. The length never changes.
		_buffer[index] = value;
	}

	/** Element storage. */
	private Object[] _buffer;
}
