package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed view over an untyped list of ByteValue wrappers; each accessor unwraps and throws a cast
 * exception on any other element.
 */
public class ByteList extends ListBase implements Iterable<Byte>{

	public ByteList() {
		this(4);
	}

	public ByteList(/* input */ int maxLength) {
		super(maxLength);
	}

	public final void add(/* input */ byte value) {
		getUntypedList().add(ByteValue.of(value));
	}

	public final void addAll(/* input */ ByteList list) {
		getUntypedList().addAll(list.getUntypedList());
	}

	public final ByteList addThis(/* input */ byte value) {
		add(value);
		return this;
	}

	public final ByteList copy() {
		return slice(0);
	}

	/**
	 * Filters the list so that the filtered list contains all elements for which the test function returns true. It
	 * preserves the order of the original list.
	 **/
	public final ByteList filter(
		/* input */ Function1<Byte, Boolean> function) {
		int length = length();
		// Capacity is capped at 4 because the number of matches is unknown; the result grows as
		// matches are added.
		int capacity = length > 4 ? 4 : length;
		ByteList result = new ByteList(capacity);
		int elementCount = length();
		for (int index = 0; index < elementCount; index += 1) {
			byte x = get(index);
			if (function.call(x)) {
				result.add(x);
			}
		}
		return result;
	}

	/**
	 * Returns the first value of a list. Throws if the list is empty.
	 **/
	public final byte first() {
		return ByteValue.unwrap(getUntypedList().first());
	}

	public static ByteList from(/* input */ List<Byte> list) {
		// Wraps the Java list and shares its contents; elements that are not ByteValue are
		// skipped.
		return share((new GenericList.OfByte(list)).toAnyList());
	}

	public final byte get(/* input */ int index) {
		return ByteValue.unwrap(getUntypedList().get(index));
	}

	/**
	 * Checks whether this list includes a certain value.
	 **/
	public final boolean includes(
		/* input */ byte value) {
		return indexOf(value) != -1;
	}

	/**
	 * Returns the index of a value occurrence within a list, or -1 if the value is not found.
	 *
	 * @param value element to search for
	 **/
	public final int indexOf(
		/* input */ byte value) {
		return indexOf(value, 0);
	}

	/**
	 * Returns the index of a value occurrence within a list, or -1 if the value is not found.
	 *
	 * @param value element to search for
	 * @param fromIndex first index to search, must be in range 0..size
	 **/
	public final int indexOf(/* input */ byte value, /* input */ int fromIndex) {
		return getUntypedList().indexOf(ByteValue.of(value), fromIndex);
	}

	/**
	 * Inserts the elements of the list at the specified index.
	 **/
	public final void insertAll(
		/* input */ int index,
		/* input */ ByteList list) {
		getUntypedList().insertAll(index, list.getUntypedList());
	}

	/**
	 * Inserts a value into a list at the specified index.
	 *
	 * @param index position before the value is added. Must in range 0..size
	 * @param value element value to add
	 **/
	public final void insertAt(
		/* input */ int index,
		/* input */ byte value) {
		getUntypedList().insertAt(index, ByteValue.of(value));
	}

	@Override
	public Iterator<Byte> iterator() {
		return toGeneric().iterator();
	}

	/**
	 * Returns the last value of a list. Throws if the list is empty.
	 **/
	public final byte last() {
		return ByteValue.unwrap(getUntypedList().last());
	}

	/**
	 * Finds the last occurrence of value.
	 *
	 * @param value element to search for
	 **/
	public final int lastIndexOf(
		/* input */ byte value) {
		// Integer.MAX_VALUE asks the untyped list to search backwards from the last element.
		return lastIndexOf(value, Integer.MAX_VALUE);
	}

	/**
	 * Finds the last occurrence of value.
	 *
	 * @param value element to search for
	 * @param toIndex Beginning index for search. Search starts backwards from toIndex.
	 **/
	public final int lastIndexOf(/* input */ byte value, /* input */ int toIndex) {
		return getUntypedList().lastIndexOf(ByteValue.of(value), toIndex);
	}

	public static ByteList of(/* input */ byte... vector) {
		ByteList list = new ByteList(vector.length);
		for (byte value : vector) {
			list.add(value);
		}
		return list;
	}

	/**
	 * Sets the entry in the list at this index to the new value
	 **/
	public final void set(
		/* input */ int index,
		/* input */ byte value) {
		getUntypedList().set(index, ByteValue.of(value));
	}

	/**
	 * Share content of a Byte list as a ByteList.
	 **/
	public static ByteList share(/* input */ ListBase list) {
		UntypedList untyped = list.getUntypedList();
		int length = untyped.length();
		// Sized to the source length, an upper bound once non-byte elements are dropped.
		ByteList result = new ByteList(length);
		boolean extra_values = false;
		for (int i = 0; i < length; i += 1) {
			Object value = untyped.get(i);
			if (value instanceof ByteValue) {
				result.add(ByteValue.unwrap(value));
			}
			else {
				// Records that the source holds values this typed view cannot show, and passes
				// that on to shareWith.
				extra_values = true;
			}
		}
		// Links the result to the source list and tells shareWith whether the two differ in
		// content.
		result.shareWith(list, extra_values);
		return result;
	}

	/**
	 * Returns the single element of this collection. It throws unless the collection has exactly one element.
	 **/
	public final byte single() {
		return ByteValue.unwrap(getUntypedList().single());
	}

	/**
	 * Slice a list starting from a certain position.
	 *
	 * @param startPosition position of the first value in the list
	 **/
	public final ByteList slice(/* input */ int startPosition) {
		return slice(startPosition, Integer.MAX_VALUE);
	}

	/**
	 * Slice a list starting from a certain position.
	 *
	 * @param startPosition position of the first value in the list
	 * @param endRange position after the last value in the list
	 **/
	public final ByteList slice(/* input */ int startPosition, /* input */ int endRange) {
		UntypedList list = getUntypedList();
		startPosition = list.startRange(startPosition);
		// Both bounds are normalised before the size is taken, so the Integer.MAX_VALUE default
		// stays in range.
		endRange = list.endRange(endRange);
		ByteList result = new ByteList(endRange - startPosition);
		result.getUntypedList().addRange(list, startPosition, endRange);
		return result;
	}

	/**
	 * Sorted makes a copy of the list and sorts it.
	 **/
	public ByteList sorted() {
		ByteList copied = copy();
		copied.sort();
		return copied;
	}

	@Override
	public ListBase toDynamic() {
		// Exposes the same content as a DataValueList tagged with the byte item type.
		return DataValueList.share(this).withItemType(BasicType.BYTE);
	}

	/**
	 * Converts a typed collection to List. This allows iteration using for. The conversion may make a copy.
	 **/
	public List<Byte> toGeneric() {
		return new GenericList.OfByte(this);
	}

	/**
	 * Shared empty instance, built with Integer.MIN_VALUE as its length argument.
	 */
	public static final ByteList empty = new ByteList(Integer.MIN_VALUE);
}
