package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A generic <code>List&lt;LocalDateTime&gt;</code> implementation.
 * <p>
 * An instance of this class is backed by an underlying <code>UntypedList</code>.
 * 
 * @see ListBase
 * @see DataValueList
 */
public class LocalDateTimeList extends ListBase
	implements Iterable<LocalDateTime>
{


	/**
	 * Creates a new <code>ListBase</code> instance with default initial capacity.
	 */
	public LocalDateTimeList() {
		// Default initial capacity is 4.
		this(4);
	}


	/**
	 * Creates a new <code>ListBase</code> instance with the given initial capacity.
	 * @param capacity the initial capacity
	 */
	public LocalDateTimeList(int capacity) {
		super(capacity);
	}


	// -- type --


	/**
	 * Adds a value to this list.
	 * @param value the value
	 */
	public final void add(LocalDateTime value) {
		this.getUntypedList().add(value);
	}


	/**
	 * Adds all values of another list to this list.
	 * @param other the list with the additional values
	 */
	public final void addAll(LocalDateTimeList other) {
		this.getUntypedList().addAll(other.getUntypedList());
	}


	/**
	 * Adds a value to this list and returns this list.
	 * @param value the value
	 * @return this list
	 */
	public final LocalDateTimeList addThis(LocalDateTime value) {
		this.add(value);
		return this;
	}


	/**
	 * Gets a new mutable list that each item of this list is in that list (copy by reference).
	 * @return the new mutable list
	 */
	public final LocalDateTimeList copy() {
		// The slice covers the whole list. Items are shared, not copied.
		return slice(0);
	}


	/**
	 * Filters the items of this list for that the predicate is true.
	 * @param predicate the predicate
	 * @return a new filtered list
	 */
	public final LocalDateTimeList filter(Function1<LocalDateTime, Boolean> predicate) {
		int length = this.length();
		// Initial capacity is capped at 4 because the filtered size is unknown; the list grows as
		// items are added.
		int initial = length > 4 ? 4 : length;
		final LocalDateTimeList result = new LocalDateTimeList(initial);
		int len = this.length();
		for (int i = 0; i < len; i++) {
			final LocalDateTime v = this.get(i);
			if (predicate.call(v)) {
				result.add(v);
			}
		}
		return result;
	}


	/**
	 * Gets the first item of this list.
	 * @return the first item
	 */
	public final LocalDateTime first() {
		return Any_as_data_LocalDateTime.cast(this.getUntypedList().first());
	}


	/**
	 * Creates a new <code>ListBase</code> instance from a generic list instance.
	 * @param generic the generic list instance
	 * @return the new list instance
	 */
	public static LocalDateTimeList from(List<LocalDateTime> generic) {
		// Wraps the java.util.List, then builds a typed list through share().
		return LocalDateTimeList.share((new GenericList<LocalDateTime>(generic)).toAnyList());
	}


	/**
	 * Gets the item at the given index.
	 * @param index the index
	 * @return the item
	 */
	public final LocalDateTime get(int index) {
		return Any_as_data_LocalDateTime.cast(this.getUntypedList().get(index));
	}


	/**
	 * Tells whether this list contains the given value.
	 * @param value the value
	 * @return true if the value is in that list, otherwise false
	 */
	public final boolean includes(LocalDateTime value) {
		return this.indexOf(value) != -1;
	}


	/**
	 * Gets the zero-based index of the first occurrence of a given item in this list.
	 * @param value the value to search
	 * @return the zero-based index or -1 iff the value is not part of this list
	 */
	public final int indexOf(LocalDateTime value) {
		return this.indexOf(value, 0);
	}


	/**
	 * Gets the zero-based index of the first occurrence of a given value in this list after a given offset index.
	 * @param value the value to search
	 * @param offset the offset index
	 * @return the zero-based index or -1 iff the value is not part of this list (after the offset index)
	 */
	public final int indexOf(LocalDateTime value, int offset) {
		return this.getUntypedList().indexOf(value, offset);
	}


	/**
	 * Inserts all values of a given list in this list at a given index.
	 * @param index the given index in the list
	 * @param value the list with the inserted values
	 */
	public final void insertAll(int index, LocalDateTimeList value) {
		this.getUntypedList().insertAll(index, value.getUntypedList());
	}


	/**
	 * Inserts the given value at the given index.
	 * @param index the given index in the list
	 * @param value the inserted value
	 */
	public final void insertAt(int index, LocalDateTime value) {
		this.getUntypedList().insertAt(index, value);
	}


	// -- iterable --


	/**
	 * Gets an iterator over the items of this list.
	 */
	@Override
	public Iterator<LocalDateTime> iterator() {
		// Iterates through a GenericList view of this list.
		return toGeneric().iterator();
	}


	/**
	 * Gets the last item of this list.
	 * @return the last item
	 */
	public final LocalDateTime last() {
		return Any_as_data_LocalDateTime.cast(this.getUntypedList().last());
	}


	/**
	 * Gets the zero-based index of the last occurrence of a given value in this list.
	 * @param value the value to search
	 * @return the zero-based index or -1 iff the value is not part of this list
	 */
	public final int lastIndexOf(LocalDateTime value) {
		// Integer.MAX_VALUE as the offset makes the search start from the end.
		return this.lastIndexOf(value, Integer.MAX_VALUE);
	}


	/**
	 * Gets the zero-based index of the last occurrence of a given value in this list before a given offset index.
	 * @param value the value to search
	 * @param offset the offset index
	 * @return the zero-based index or -1 iff the value is not part of this list (before the offset index)
	 */
	public final int lastIndexOf(LocalDateTime value, int offset) {
		return this.getUntypedList().lastIndexOf(value, offset);
	}


	/**
	 * Creates a mutable list from the given arguments.
	 * @param values the value items
	 * @return the new mutable list
	 */
	public static LocalDateTimeList of(LocalDateTime... values) {
		LocalDateTimeList result = new LocalDateTimeList(values.length);
		for (LocalDateTime v : values) {
			result.add(v);
		}
		return result;
	}


	/**
	 * Sets the item at the given index to the given value.
	 * @param index the index
	 * @param value the value
	 */
	public final void set(int index, LocalDateTime value) {
		this.getUntypedList().set(index, value);
	}


	/**
	 * Creates a new typed <code>ListBase</code> instance that shares the elements of a given
	 * <code>ListBase</code> instance. The <code>ListBase</code> instance should not be mutated afterwards.
	 * @param dynamic the given <code>ListBase</code> instance
	 * @return the new mutable list
	 */
	public static LocalDateTimeList share(ListBase dynamic) {
		UntypedList base = dynamic.getUntypedList();
		int length = base.length();
		final LocalDateTimeList result = new LocalDateTimeList(length);
		// An item that is not a LocalDateTime, including null, is left out of the typed copy and
		// sets proxy. The flag is then passed to shareWith.
		boolean proxy = false;
		for (int i = 0; i < length; i++) {
			final Object v = base.get(i);
			if (v instanceof LocalDateTime) {
				result.add(((LocalDateTime)v));
			} else {
				proxy = true;
			}
		}
		result.shareWith(dynamic, proxy);
		return result;
	}


	/**
	 * Gets the single item of this list; the list must be the list with exactly one item.
	 * @return the single item
	 */
	public final LocalDateTime single() {
		return Any_as_data_LocalDateTime.cast(this.getUntypedList().single());
	}


	/**
	 * Gets a shallow copy of a section of this list, starting from a given begin index.
	 * @param beginIndex the begin index
	 * @return a slice of this list
	 */
	public final LocalDateTimeList slice(int beginIndex) {
		// Integer.MAX_VALUE is passed as the end index to select through the end of the list.
		return this.slice(beginIndex, Integer.MAX_VALUE);
	}


	/**
	 * Gets a shallow copy of a section of this list, between the specified indices.
	 * @param beginIndex the begin index
	 * @param endIndex the end index
	 * @return a slice of this list
	 */
	public final LocalDateTimeList slice(int beginIndex, int endIndex) {
		UntypedList base = this.getUntypedList();
		// Both bounds are resolved by the untyped list before the range is copied.
		int begin = base.startRange(beginIndex);
		int end = base.endRange(endIndex);
		final LocalDateTimeList result = new LocalDateTimeList(end - begin);
		result.getUntypedList().addRange(base, begin, end);
		return result;
	}


	// -- dynamic --


	/**
	 * Creates a new <code>DataValueList</code> that shares the elements of this typed list.
	 * The method uses <code>share</code> on the new <code>DataValueList</code> and returns it with a dynamic item type of
	 * <code>LOCAL_DATE_TIME</code>.
	 * @return the dynamic <code>DataValueList</code> instance
	 */
	@Override
	public ListBase toDynamic() {
		return DataValueList.share(this).withItemType(BasicType.LOCAL_DATE_TIME);
	}


	// -- generic --


	/**
	 * Gets a generic list object from a list object.
	 * @return the <code>java.util.List</code> object
	 */
	public List<LocalDateTime> toGeneric() {
		return new GenericList<LocalDateTime>(this);
	}


	// -- members --


	public static final LocalDateTimeList empty = new LocalDateTimeList(
		Integer.MIN_VALUE
	);


}
