package com.sap.cloud.mobile.odata.core;

/**
 * A growable byte array. Only the first _length bytes are valid; _capacity is the allocated size.
 */
public class ByteBuffer {
	/**
	 * Initializes an instance of <code>ByteBuffer</code> with the default capacity.
	 */
	public ByteBuffer() {
		this(16);
	}

	/**
	 * Initializes an instance of <code>ByteBuffer</code>.
	 *
	 * @param capacity The initial capacity of the buffer.
	 */
	public ByteBuffer(int capacity) {
		_buffer = new byte[capacity];
		_capacity = capacity;
		_length = 0;
	}

	/**
	 * Creates a new instance of <code>ByteBuffer</code> which wraps the specified array.
	 *
	 * @param array The array to wrap.
	 * @return A new instance of <code>ByteBuffer</code> which wraps <code>array</code>.
	 */
	public static ByteBuffer withArray(byte[] array) {
		// Wraps the caller's array without copying, so later writes through either side are
		// visible to both.
		return new ByteBuffer(array, array.length);
	}

	/**
	 * Creates a new instance of <code>ByteBuffer</code> which wraps the specified array with the given length.
	 *
	 * @param array The array to wrap.
	 * @param length The initial length of the buffer.
	 * @return A new instance of <code>ByteBuffer</code> which wraps <code>array</code>.
	 */
	public static ByteBuffer withArray(byte[] array, int length) {
		return new ByteBuffer(array, length);
	}
	
	/**
	 * Retrieves the internal array buffer. Using the internal buffer can result in unpredictable behaviour and should only be used in
	 * very specific circumstances.
	 *
	 * @return The internal array buffer.
	 */
	public byte[] internalArray() {
		return _buffer;
	}
	
	/**
	 * Appends the specified element to the <code>ByteBuffer</code>. The capacity of the buffer is increased as needed.
	 *
	 * @param element The new element to append.
	 */
	public final void add(byte element) {
		int length = _length;
		
		// The buffer grows only when full; otherwise add just advances the length, avoiding a call
		// to setLength.
		if (length >= _capacity) {
			setLength(length + 1);
		} else {
			_length = length + 1;
		}

		// Writes at the old length, which is now the last valid index.
		_buffer[length] = element;
	}
	
	/**
	 * Appends the contents of a <code>byte[]</code> to the <code>ByteBuffer</code>. The capacity of the buffer is increased as needed.
	 * 
	 * @param array The array to append.
	 */
	public final void append(byte[] array) {
		if (array == null) {
			// A null array appends four fixed bytes instead of throwing.
			add((byte)110);
			add((byte)117);
			add((byte)108);
			add((byte)108);
			return;
		}

		int writerIndex = _length;
		int arrayLength = array.length;

		// Grows the buffer before copying, so the copy always has room.
		setLength(writerIndex + arrayLength);
		System.arraycopy(array, 0, _buffer, writerIndex, arrayLength);
	}

	private void checkIndex(int index) {
		// Valid indexes run from 0 to length - 1 and do not reach the spare capacity.
		if (index < 0 || index >= getLength()) {
			Assert.error(
				CharBuffer.join2(
					CharBuffer.join3(
						CharBuffer.join2(
							"ByteBuffer: index out of bounds (index = ",
							IntFunction.toString(index)),
						", length = ",
						IntFunction.toString(getLength())),
					")"));
		}
	}

	/**
	 * Clears all data from the buffer (the data remains, but becomes inaccessible).
	 */
	public final void clear() {
		// The capacity is kept, so refilling does not reallocate.
		_length = 0;
	}
	
	/**
	 * Returns the <code>byte</code> at the specified index.
	 *
	 * @param index Index to access.
	 * @return The <code>byte</code> at <code>index</code>.
	 */
	public final byte get(int index) {
		checkIndex(index);
		return _buffer[index];
	}

	/**
	 * Returns the length of <code>ByteBuffer</code>.
	 *
	 * @return The number of elements currently held by <code>ByteBuffer</code>.
	 */
	public final int getLength() {
		return _length;
	}

	/**
	 * Returns a slice of the buffer.
	 *
	 * @param startIndex Start index of slice.
	 * @param endIndex End index of slice, exclusive.
	 * @return The slice between <code>startIndex</code> and <code>endIndex</code> as <code>byte[]</code>.
	 */
	public final byte[] getRange(int startIndex, int endIndex) {
		if (startIndex == endIndex) {
			// Returns a shared constant for an empty range instead of allocating.
			return BinaryConstant.empty;
		}
		
		// Only the caller's indexes bound the slice; they are not checked against the length here.
		return BinaryFunction.slice(_buffer, startIndex, endIndex);
	}
	
	/**
	 * Inserts a <code>byte</code> at the specified index.
	 *
	 * @param index Index to insert <code>value</code> at.
	 * @param value New <code>byte</code> to insert.
	 */
	public final void insertAt(int index, byte value) {
		int length = getLength();

		// Allows index == length, which appends at the end.
		if (index != length) {
			checkIndex(index);
		}

		// Grows the length by one first, so the shifting loop's set and get calls pass checkIndex.
		add((byte)0);

		for (int i = length; i > index; i--) {
			set(i, get(i - 1));
		}

		set(index, value);
	}
	
	/**
	 * Indicates whether the length of the <code>ByteBuffer</code> is zero.
	 *
	 * @return <code>true</code> iff <code>length == 0</code>.
	 */
	public final boolean isEmpty() {
		return getLength() == 0;
	}
	
	/**
	 * Indicates whether the length of the <code>ByteBuffer</code> is not zero.
	 *
	 * @return <code>true</code> iff <code>length != 0</code>.
	 */
	public final boolean isNotEmpty() {
		return getLength() != 0;
	}
	
	/**
	 * Reverses the elements of the <code>ByteBuffer</code> in place.
	 */
	public final void reverse() {
		int length = getLength();
		// With an odd length the middle element stays where it is: length 5 swaps pairs (0,4) and
		// (1,3).
		int half = length / 2;

		for (int i = 0; i < half; i++) {
			int j = length - i - 1;
			byte temp = get(i);
			set(i, get(j));
			set(j, temp);
		}
	}

	/**
	 * Sets the <code>byte</code> at the specified index.
	 *
	 * @param index Index to update.
	 * @param newValue New <code>byte</code> value.
	 */
	public final void set(int index, byte newValue) {
		checkIndex(index);
		_buffer[index] = newValue;
	}
	
	/**
	 * Sets the length of the <code>ByteBuffer</code>. The capacity of the buffer is increased as needed.
	 *
	 * @param length The new length of the buffer.
	 */
	public final void setLength(int length) {
		if (length >= _capacity) {
			// Doubles the requested length, for example setLength(17) on capacity 16 allocates 34.
			// Reaching the capacity exactly also triggers growth.
			int capacity = length * 2;
			byte[] newBuffer = new byte[capacity];
			// Copies only the valid bytes; the spare capacity is fresh zeros.
			System.arraycopy(_buffer, 0, newBuffer, 0, _length);
			_buffer = newBuffer;
			_capacity = capacity;
		}

		_length = length;
	}

	/**
	 * Copies the <code>byte[]</code> into the buffer, starting at the specified index.
	 *
	 * @param startIndex Start index of the buffer to update.
	 * @param bytes The <code>byte[]</code> to store.
	 */
	public final void setRange(int startIndex, byte[] bytes) {
		int length = getLength();
		int sourceLength = bytes.length;

		// The bounds checks run only when the range might leave the valid length.
		if (startIndex < 0 || startIndex + sourceLength >= length) {
			checkIndex(startIndex);
			checkIndex(startIndex + sourceLength - 1);
		}

		System.arraycopy(bytes, 0, _buffer, startIndex, sourceLength);
	}

	/**
	 * Returns the <code>ByteBuffer</code> in <code>byte[]</code> form.
	 *
	 * @return The <code>ByteBuffer</code> in <code>byte[]</code> form.
	 */
	public final byte[] toBinary() {
		// Returns a copy produced by getRange, not the internal array, except that an empty buffer
		// yields the shared empty constant.
		return getRange(0, _length);
	}

	/**
	 * The length may be less than array.length; the bytes past it count as spare capacity.
	 */
	private ByteBuffer(byte[] array, int length) {
		_buffer = array;
		_capacity = array.length;
		_length = length;
	}

	/*
	 * Fields.
	 */
	private byte[] _buffer;
	private int _capacity;
	private int _length;
}
