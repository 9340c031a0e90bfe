package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed view over an untyped list whose elements are BooleanValue wrappers; each accessor unwraps
 * and throws a cast exception on any other element.
 */
public class BooleanList extends ListBase implements Iterable<Boolean>{

	public BooleanList() {
		// Default capacity of 4 when no length is given.
		this(4);
	}

	public BooleanList(/* input */ int maxLength) {
		super(maxLength);
	}

	public final void add(/* input */ boolean value) {
		getUntypedList().add(BooleanValue.of(value));
	}

	public final void addAll(/* input */ BooleanList list) {
		getUntypedList().addAll(list.getUntypedList());
	}

	public final BooleanList addThis(/* input */ boolean value) {
		add(value);
		return this;
	}

	public final BooleanList copy() {
		// Slicing from 0 to the end yields an independent list holding the same elements.
		return slice(0);
	}

	/**
	 * Filters the list so that the filtered list contains all elements for which the test function returns true. It
	 * preserves the order of the original list.
	 **/
	public final BooleanList filter(
		/* input */ Function1<Boolean, Boolean> function) {
		int length = length();
		// Capacity is capped at 4 because the number of matches is unknown; a 1000-element source
		// starts with room for 4 and grows only as matches are added.
		int capacity = length > 4 ? 4 : length;
		BooleanList result = new BooleanList(capacity);
		int elementCount = length();
		for (int index = 0; index < elementCount; index += 1) {
			boolean x = get(index);
			if (function.call(x)) {
				result.add(x);
			}
		}
		return result;
	}

	/**
	 * Returns the first value of a list. Throws if the list is empty.
	 **/
	public final boolean first() {
		return BooleanValue.unwrap(getUntypedList().first());
	}

	public static BooleanList from(/* input */ List<Boolean> list) {
		// Wraps the Java list and shares its contents; elements that are not BooleanValue are
		// skipped rather than copied.
		return share((new GenericList.OfBoolean(list)).toAnyList());
	}

	public final boolean get(/* input */ int index) {
		return BooleanValue.unwrap(getUntypedList().get(index));
	}

	/**
	 * Checks whether this list includes a certain value.
	 **/
	public final boolean includes(
		/* input */ boolean value) {
		return indexOf(value) != -1;
	}

	/**
	 * Returns the index of a value occurrence within a list, or -1 if the value is not found.
	 *
	 * @param value element to search for
	 **/
	public final int indexOf(
		/* input */ boolean value) {
		return indexOf(value, 0);
	}

	/**
	 * Returns the index of a value occurrence within a list, or -1 if the value is not found.
	 *
	 * @param value element to search for
	 * @param fromIndex first index to search, must be in range 0..size
	 **/
	public final int indexOf(/* input */ boolean value, /* input */ int fromIndex) {
		return getUntypedList().indexOf(BooleanValue.of(value), fromIndex);
	}

	/**
	 * Inserts the elements of the list at the specified index.
	 **/
	public final void insertAll(
		/* input */ int index,
		/* input */ BooleanList list) {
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
		/* input */ boolean value) {
		getUntypedList().insertAt(index, BooleanValue.of(value));
	}

	@Override
	public Iterator<Boolean> iterator() {
		return toGeneric().iterator();
	}

	/**
	 * Returns the last value of a list. Throws if the list is empty.
	 **/
	public final boolean last() {
		return BooleanValue.unwrap(getUntypedList().last());
	}

	/**
	 * Finds the last occurrence of value.
	 *
	 * @param value element to search for
	 **/
	public final int lastIndexOf(
		/* input */ boolean value) {
		// Integer.MAX_VALUE asks the untyped list to search backwards from the last element.
		return lastIndexOf(value, Integer.MAX_VALUE);
	}

	/**
	 * Finds the last occurrence of value.
	 *
	 * @param value element to search for
	 * @param toIndex Beginning index for search. Search starts backwards from toIndex.
	 **/
	public final int lastIndexOf(/* input */ boolean value, /* input */ int toIndex) {
		return getUntypedList().lastIndexOf(BooleanValue.of(value), toIndex);
	}

	public static BooleanList of(/* input */ boolean... vector) {
		BooleanList list = new BooleanList(vector.length);
		for (boolean value : vector) {
			list.add(value);
		}
		return list;
	}

	/**
	 * Sets the entry in the list at this index to the new value
	 **/
	public final void set(
		/* input */ int index,
		/* input */ boolean value) {
		getUntypedList().set(index, BooleanValue.of(value));
	}

	/**
	 * Share content of a Boolean list as a BooleanList.
	 **/
	public static BooleanList share(/* input */ ListBase list) {
		UntypedList untyped = list.getUntypedList();
		int length = untyped.length();
		// Sized to the source length, which is an upper bound because non-boolean elements are
		// dropped.
		BooleanList result = new BooleanList(length);
		boolean extra_values = false;
		for (int i = 0; i < length; i += 1) {
			Object value = untyped.get(i);
			if (value instanceof BooleanValue) {
				result.add(BooleanValue.unwrap(value));
			}
			else {
				// Records that the source holds values this typed view cannot show, and passes
				// that on to shareWith.
				extra_values = true;
			}
		}
		// Links the result to the source list; extra_values tells shareWith that the two differ in
		// content.
		result.shareWith(list, extra_values);
		return result;
	}

	/**
	 * Returns the single element of this collection. It throws unless the collection has exactly one element.
	 **/
	public final boolean single() {
		return BooleanValue.unwrap(getUntypedList().single());
	}

	/**
	 * Slice a list starting from a certain position.
	 *
	 * @param startPosition position of the first value in the list
	 **/
	public final BooleanList slice(/* input */ int startPosition) {
		return slice(startPosition, Integer.MAX_VALUE);
	}

	/**
	 * Slice a list starting from a certain position.
	 *
	 * @param startPosition position of the first value in the list
	 * @param endRange position after the last value in the list
	 **/
	public final BooleanList slice(/* input */ int startPosition, /* input */ int endRange) {
		UntypedList list = getUntypedList();
		// Both bounds are normalised by the untyped list before the size is taken, so an endRange
		// of Integer.MAX_VALUE cannot make the capacity too large.
		startPosition = list.startRange(startPosition);
		endRange = list.endRange(endRange);
		BooleanList result = new BooleanList(endRange - startPosition);
		result.getUntypedList().addRange(list, startPosition, endRange);
		return result;
	}

	/**
	 * Sorted makes a copy of the list and sorts it.
	 **/
	public BooleanList sorted() {
		// Sorting a copy leaves this list in its original order.
		BooleanList copied = copy();
		copied.sort();
		return copied;
	}

	@Override
	public ListBase toDynamic() {
		// Exposes the same content as a DataValueList tagged with the boolean item type.
		return DataValueList.share(this).withItemType(BasicType.BOOLEAN);
	}

	/**
	 * Converts a typed collection to List. This allows iteration using for. The conversion may make a copy.
	 **/
	public List<Boolean> toGeneric() {
		return new GenericList.OfBoolean(this);
	}

	/**
	 * Shared empty instance, built with Integer.MIN_VALUE as its length argument.
	 */
	public static final BooleanList empty = new BooleanList(Integer.MIN_VALUE);
}
