package com.sap.cloud.mobile.odata.core;

/**
 * A growable char array used to build strings. It mirrors ByteBuffer: only the first _length chars
 * are valid.
 */
public class CharBuffer {
	/**
	 * Initializes an instance of <code>CharBuffer</code>.
	 */
	public CharBuffer() {
		this(16);
	}

	/**
	 * Initializes an instance of <code>CharBuffer</code>.
	 *
	 * @param capacity The initial capacity of the buffer.
	 */
	public CharBuffer(int capacity) {
		_buffer = new char[capacity];
		_capacity = capacity;
		_length = 0;
	}

	/**
	 * Creates a new instance of <code>CharBuffer</code> which wraps the specified array.
	 *
	 * @param array The array to wrap.
	 * @return A new instance of <code>CharBuffer</code> which wraps <code>array</code>.
	 */
	public static CharBuffer withArray(char[] array) {
		// Wraps the caller's array without copying it.
		return new CharBuffer(array, array.length);
	}

	/**
	 * Creates a new instance of <code>CharBuffer</code> which wraps the specified array with the given length.
	 *
	 * @param array The array to wrap.
	 * @param length The initial length of the buffer.
	 * @return A new instance of <code>CharBuffer</code> which wraps <code>array</code>.
	 */
	public static CharBuffer withArray(char[] array, int length) {
		return new CharBuffer(array, length);
	}
	
	/**
	 * Retrieves the internal array buffer. Using the internal buffer can result in unpredictable behaviour and should only be used in
	 * very specific circumstances.
	 *
	 * @return The internal array buffer.
	 */
	public char[] internalArray() {
		return _buffer;
	}
	
	/**
	 * Appends the specified element to the <code>CharBuffer</code>. The capacity of the buffer is increased as needed.
	 *
	 * @param element The new element to append.
	 */
	public final void add(char element) {
		int length = _length;
		
		// Grows only when full, which doubles the capacity through setLength.
		if (length >= _capacity) {
			setLength(length + 1);
		} else {
			_length = length + 1;
		}

		_buffer[length] = element;
	}
	
	/**
	 * Appends the contents of a <code>String</code> to the <code>CharBuffer</code>. The capacity of the buffer is increased as needed.
	 * 
	 * @param string The <code>String</code> to append.
	 */
	public final void append(String string) {
		if (string == null) {
			// A null string appends the literal text "null", matching Java's string concatenation.
			append("null");
			return;
		}

		int writerIndex = _length;
		int stringLength = string.length();

		// Reserves space for the whole string before copying its chars.
		setLength(writerIndex + stringLength);
		char[] buffer = _buffer;

		for (int i = 0; i < stringLength; i++) {
			buffer[writerIndex + i] = string.charAt(i);
		}
	}

	private void checkIndex(int index) {
		// Indexes at or beyond the length are rejected even when they fall within the capacity.
		if (index < 0 || index >= getLength()) {
			Assert.error(
				join2(
					join3(
						join2(
							"CharBuffer: index out of bounds (index = ",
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
		_length = 0;
	}
	
	/**
	 * Returns the <code>char</code> at the specified index.
	 *
	 * @param index Index to access.
	 * @return The <code>char</code> at <code>index</code>.
	 */
	public final char get(int index) {
		checkIndex(index);
		return _buffer[index];
	}

	/**
	 * Returns the length of <code>CharBuffer</code>.
	 *
	 * @return The number of elements currently held by <code>CharBuffer</code>.
	 */
	public final int getLength() {
		return _length;
	}

	/**
	 * Returns a slice of the buffer.
	 *
	 * @param startIndex Start index of slice.
	 * @param endIndex End index of slice, exclusive.
	 * @return The slice between <code>startIndex</code> and <code>endIndex</code> as <code>String</code>.
	 */
	public final String getRange(int startIndex, int endIndex) {
		if (startIndex == endIndex) {
			return "";
		}

		// A single char of value 0xff or below comes from a shared cache instead of a new String.
		if (startIndex + 1 == endIndex) {
			char value = _buffer[startIndex];

			// Only chars up to 0xff have cache entries; larger chars fall through to a new String.
			if (value <= 0xff) {
				return StringCache.CHAR_VALUES[value];
			}
		}

		// Copies the chars, so later changes to the buffer do not affect the returned string.
		return new String(_buffer, startIndex, endIndex - startIndex);
	}
	
	/**
	 * Inserts a <code>char</code> at the specified index.
	 *
	 * @param index Index to insert <code>value</code> at.
	 * @param value New <code>char</code> to insert.
	 */
	public final void insertAt(int index, char value) {
		int length = getLength();

		// Allows index == length, which appends.
		if (index != length) {
			checkIndex(index);
		}

		// Grows the length first, so the shift loop stays within checkIndex bounds.
		add((char)0);

		for (int i = length; i > index; i--) {
			set(i, get(i - 1));
		}

		set(index, value);
	}
	
	/**
	 * Indicates whether the length of the <code>CharBuffer</code> is zero.
	 *
	 * @return <code>true</code> iff <code>length == 0</code>.
	 */
	public final boolean isEmpty() {
		return getLength() == 0;
	}
	
	/**
	 * Indicates whether the length of the <code>CharBuffer</code> is not zero.
	 *
	 * @return <code>true</code> iff <code>length != 0</code>.
	 */
	public final boolean isNotEmpty() {
		return getLength() != 0;
	}
	
	/**
	 * Joins two <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @return The joined string.
	 */
	public static final String join2(String first, String second) {
		// Each null counts as 4 chars, the length of the "null" that append writes, so the buffer
		// never regrows. For example, "ab" joined with null sizes the buffer at 6.
		int length = NullableString.lengthWithDefault(first, 4) + NullableString.lengthWithDefault(second, 4);
		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);

		return buffer.toString();
	}

	/**
	 * Joins three <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @param third Third part of the joined string.
	 * @return The joined string.
	 */
	public static final String join3(String first, String second, String third) {
		// Sized exactly, as in join2.
		int length =
			NullableString.lengthWithDefault(first, 4) +
			NullableString.lengthWithDefault(second, 4) + 
			NullableString.lengthWithDefault(third, 4);

		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);
		buffer.append(third);

		return buffer.toString();
	}

	/**
	 * Joins four <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @param third Third part of the joined string.
	 * @param fourth Fourth part of the joined string.
	 * @return The joined string.
	 */
	public static final String join4(String first, String second, String third, String fourth) {
		// Sized exactly, as in join2.
		int length =
			NullableString.lengthWithDefault(first, 4) +
			NullableString.lengthWithDefault(second, 4) +
			NullableString.lengthWithDefault(third, 4) +
			NullableString.lengthWithDefault(fourth, 4);

		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);
		buffer.append(third);
		buffer.append(fourth);

		return buffer.toString();
	}

	/**
	 * Joins five <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @param third Third part of the joined string.
	 * @param fourth Fourth part of the joined string.
	 * @param fifth Fifth part of the joined string.
	 * @return The joined string.
	 */
	public static final String join5(String first, String second, String third, String fourth, String fifth) {
		// Sized exactly, as in join2.
		int length =
			NullableString.lengthWithDefault(first, 4) +
			NullableString.lengthWithDefault(second, 4) +
			NullableString.lengthWithDefault(third, 4) +
			NullableString.lengthWithDefault(fourth, 4) +
			NullableString.lengthWithDefault(fifth, 4);

		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);
		buffer.append(third);
		buffer.append(fourth);
		buffer.append(fifth);

		return buffer.toString();
	}

	/**
	 * Joins six <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @param third Third part of the joined string.
	 * @param fourth Fourth part of the joined string.
	 * @param fifth Fifth part of the joined string.
	 * @param sixth Sixth part of the joined string.
	 * @return The joined string.
	 */
	public static final String join6(
		String first,
		String second,
		String third,
		String fourth,
		String fifth,
		String sixth
	) {
		// Sized exactly, as in join2.
		int length =
			NullableString.lengthWithDefault(first, 4) +
			NullableString.lengthWithDefault(second, 4) +
			NullableString.lengthWithDefault(third, 4) +
			NullableString.lengthWithDefault(fourth, 4) +
			NullableString.lengthWithDefault(fifth, 4) +
			NullableString.lengthWithDefault(sixth, 4);

		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);
		buffer.append(third);
		buffer.append(fourth);
		buffer.append(fifth);
		buffer.append(sixth);
	
		return buffer.toString();
	}

	/**
	 * Joins seven <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @param third Third part of the joined string.
	 * @param fourth Fourth part of the joined string.
	 * @param fifth Fifth part of the joined string.
	 * @param sixth Sixth part of the joined string.
	 * @param seventh Seventh part of the joined string.
	 * @return The joined string.
	 */
	public static final String join7(
		String first,
		String second,
		String third,
		String fourth,
		String fifth,
		String sixth,
		String seventh
	) {
		// Sized exactly, as in join2.
		int length =
			NullableString.lengthWithDefault(first, 4) +
			NullableString.lengthWithDefault(second, 4) +
			NullableString.lengthWithDefault(third, 4) +
			NullableString.lengthWithDefault(fourth, 4) +
			NullableString.lengthWithDefault(fifth, 4) +
			NullableString.lengthWithDefault(sixth, 4) +
			NullableString.lengthWithDefault(seventh, 4);

		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);
		buffer.append(third);
		buffer.append(fourth);
		buffer.append(fifth);
		buffer.append(sixth);
		buffer.append(seventh);

		return buffer.toString();
	}

	/**
	 * Joins eight <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @param third Third part of the joined string.
	 * @param fourth Fourth part of the joined string.
	 * @param fifth Fifth part of the joined string.
	 * @param sixth Sixth part of the joined string.
	 * @param seventh Seventh part of the joined string.
	 * @param eighth Eighth part of the joined string.
	 * @return The joined string.
	 */
	public static final String join8(
		String first,
		String second,
		String third,
		String fourth,
		String fifth,
		String sixth,
		String seventh,
		String eighth
	) {
		// Sized exactly, as in join2.
		int length =
			NullableString.lengthWithDefault(first, 4) +
			NullableString.lengthWithDefault(second, 4) +
			NullableString.lengthWithDefault(third, 4) +
			NullableString.lengthWithDefault(fourth, 4) +
			NullableString.lengthWithDefault(fifth, 4) +
			NullableString.lengthWithDefault(sixth, 4) +
			NullableString.lengthWithDefault(seventh, 4) +
			NullableString.lengthWithDefault(eighth, 4);

		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);
		buffer.append(third);
		buffer.append(fourth);
		buffer.append(fifth);
		buffer.append(sixth);
		buffer.append(seventh);
		buffer.append(eighth);

		return buffer.toString();
	}

	/**
	 * Joins nine <code>String</code> into a single <code>String</code>.
	 *
	 * @param first First part of the joined string.
	 * @param second Second part of the joined string.
	 * @param third Third part of the joined string.
	 * @param fourth Fourth part of the joined string.
	 * @param fifth Fifth part of the joined string.
	 * @param sixth Sixth part of the joined string.
	 * @param seventh Seventh part of the joined string.
	 * @param eighth Eighth part of the joined string.
	 * @param ninth Ninth part of the joined string.
	 * @return The joined string.
	 */
	public static final String join9(
		String first,
		String second,
		String third,
		String fourth,
		String fifth,
		String sixth,
		String seventh,
		String eighth,
		String ninth
	) {
		// Sized exactly, as in join2.
		int length =
			NullableString.lengthWithDefault(first, 4) +
			NullableString.lengthWithDefault(second, 4) +
			NullableString.lengthWithDefault(third, 4) +
			NullableString.lengthWithDefault(fourth, 4) +
			NullableString.lengthWithDefault(fifth, 4) +
			NullableString.lengthWithDefault(sixth, 4) +
			NullableString.lengthWithDefault(seventh, 4) +
			NullableString.lengthWithDefault(eighth, 4) +
			NullableString.lengthWithDefault(ninth, 4);

		CharBuffer buffer = new CharBuffer(length);

		buffer.append(first);
		buffer.append(second);
		buffer.append(third);
		buffer.append(fourth);
		buffer.append(fifth);
		buffer.append(sixth);
		buffer.append(seventh);
		buffer.append(eighth);
		buffer.append(ninth);

		return buffer.toString();
	}

	/**
	 * Reverses the elements of the <code>CharBuffer</code> in place.
	 */
	public final void reverse() {
		int length = getLength();
		// An odd-length middle char stays where it is.
		int half = length / 2;

		for (int i = 0; i < half; i++) {
			int j = length - i - 1;
			char temp = get(i);
			set(i, get(j));
			set(j, temp);
		}
	}

	/**
	 * Sets the <code>char</code> at the specified index.
	 *
	 * @param index Index to update.
	 * @param newValue New <code>char</code> value.
	 */
	public final void set(int index, char newValue) {
		checkIndex(index);
		_buffer[index] = newValue;
	}
	
	/**
	 * Sets the length of the <code>CharBuffer</code>. The capacity of the buffer is increased as needed.
	 *
	 * @param length The new length of the buffer.
	 */
	public final void setLength(int length) {
		if (length >= _capacity) {
			// Doubles the requested length; reaching the capacity exactly also grows, so a full
			// buffer always has spare room afterwards.
			int capacity = length * 2;
			char[] newBuffer = new char[capacity];
			// Copies only the valid chars.
			System.arraycopy(_buffer, 0, newBuffer, 0, _length);
			_buffer = newBuffer;
			_capacity = capacity;
		}

		_length = length;
	}

	/**
	 * Copies the <code>String</code> into the buffer, starting at the specified index.
	 *
	 * @param startIndex Start index of the buffer to update.
	 * @param string The <code>String</code> to store.
	 */
	public final void setRange(int startIndex, String string) {
		int length = getLength();
		int stringLength = string.length();

		// Checks both ends only when the range might leave the valid length.
		if (startIndex < 0 || startIndex + stringLength >= length) {
			checkIndex(startIndex);
			checkIndex(startIndex + stringLength - 1);
		}

		char[] buffer = _buffer;

		for (int i = 0; i < stringLength; i++) {
			buffer[startIndex + i] = string.charAt(i);
		}
	}

	/**
	 * Returns the <code>CharBuffer</code> in <code>String</code> form.
	 *
	 * @return The <code>CharBuffer</code> in <code>String</code> form.
	 */
	@Override
	public final String toString() {
		// An empty buffer returns "", and a one-char buffer may return a cached string.
		return getRange(0, _length);
	}

	/**
	 * Shares the caller's array; the chars past length count as spare capacity.
	 */
	private CharBuffer(char[] array, int length) {
		_buffer = array;
		_capacity = array.length;
		_length = length;
	}

	/*
	 * Fields.
	 */
	private char[] _buffer;
	private int _capacity;
	private int _length;
}
