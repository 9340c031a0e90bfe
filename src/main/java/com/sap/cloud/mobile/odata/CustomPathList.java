package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A list of CustomPath entity type values.
 * List providing read / write access to a list of values with index-based access, similar to Java List<T>.
 */
public class CustomPathList extends ListBase implements Iterable<CustomPath> {
	/**
	 * Shared empty instance built with Integer.MIN_VALUE as its capacity argument; being static
	 * and public, it is one object for all callers.
	 */
	public final static CustomPathList empty = new CustomPathList(Integer.MIN_VALUE);
	
	/**
	 * Constructs an empty list.
	 *
	 */
	public CustomPathList(
	) {
		this(4);
	}
	
	/**
	 * Constructs an empty list with a pre-reserved capacity.
	 *
	 * @param capacity - The expected size.
	 */
	public CustomPathList(
		int capacity
	) {
		super(capacity);
	}
	
	/**
	 * Adds an item to the end of the list.
	 *
	 * @param item - The item to add at the end of the list.
	 */
	public final void add(
		CustomPath item
	) {
		getUntypedList().add(item);
	}
	
	/**
	 * Adds all specified items to the end of the list.
	 *
	 * @param items - A list of items to add in order at the end of the list.
	 */
	public final void addAll(
		CustomPathList items
	) {
		getUntypedList().addAll(items.getUntypedList());
	}
	
	/**
	 * Adds an item to the end of the list and returns the list (convenient for constructing a list by chaining item additions).
	 *
	 * @param item - The item to add at the end of the list.
	 * @return The list itself after adding the specified item (for chaining).
	 */
	public final CustomPathList addThis(
		CustomPath item
	) {
		add(item);
		return this;
	}
	
	/**
	 * Returns a shallow copy of the list.
	 *
	 * @return A new list with the same items as the existing list.
	 */
	public final CustomPathList copy(
	) {
		// Shallow copy: the new list holds the same CustomPath objects, so changing one item is
		// visible in both lists.
		return slice(0);
	}
	
	/**
	 * Returns a filtered copy of the list.
	 *
	 * @param predicate - A function that evaluates a list item and returns true to include the item in the result list.
	 * @return A new list with the items matching the predicate.
	 */
	public final CustomPathList filter(
		Function1<CustomPath,Boolean> predicate
	) {
		int n = length();
		// Reserves at most 4 slots, since the number of matches is unknown in advance; the list
		// grows as items are added.
		CustomPathList result = new CustomPathList(n > 4 ? 4 : n);
		for (int i = 0; i < n; i++) {
			CustomPath item = get(i);
			// The predicate returns a Boolean that is unboxed here, so a null result throws
			// NullPointerException.
			if (predicate.call(item)) {
				result.add(item);
			}
		}
		return result;
	}
	
	/**
	 * Returns the first or default item in the list.
	 *
	 * @return The first item, or default value if the list is empty.
	 */
	public final CustomPath first(
	) {
		return Any_as_data_CustomPath.cast(getUntypedList().first());
	}
	
	/**
	 * Returns a new typed list constructed from a generic list.
	 *
	 * @param values - A generic list of typed items.
	 * @return A new typed list.
	 */
	public static CustomPathList from(
		List<CustomPath> values
	) {
		// Copies the values into a generic list and then shares it, so items that are not
		// CustomPath instances are dropped as in share.
		return share(new GenericList<CustomPath>(values).toAnyList());
	}
	
	/**
	 * Returns the item at a particular 0-based index.
	 *
	 * @param index - The 0-based (internal) list index.
	 * @return The item at the specified index.
	 * @throws IndexOutOfBoundsException The index must be non-negative and less than length.
	 */
	public final CustomPath get(
		int index
	) {
		return Any_as_data_CustomPath.cast(getUntypedList().get(index));
	}
	
	/**
	 * Evaluates whether an item is in the list.
	 *
	 * @param item - An item.
	 * @return True if the item is contained in the list.
	 */
	public final boolean includes(
		CustomPath item
	) {
		return indexOf(item) != -1;
	}
	
	/**
	 * Returns the 0-based index of an item.
	 *
	 * @param item - An item to locate in the list.
	 * @return The item's 0-based position in the list, or -1 if not found.
	 */
	public final int indexOf(
		CustomPath item
	) {
		return indexOf(item, 0);
	}
	
	/**
	 * Returns the 0-based index of an item.
	 *
	 * @param item - An item to locate in the list.
	 * @param start_ - A 0-based start index for the search (0 <= start_ <= length; default 0).
	 * @return The item's 0-based position in the list, or -1 if not found.
	 */
	public final int indexOf(
		CustomPath item,
		int start_
	) {
		return getUntypedList().indexOf(item, start_);
	}
	
	/**
	 * Inserts a list of items before the specified 0-based index in the list.
	 *
	 * @param index - A 0-based (internal) index before which the item is inserted.
	 * @param items - A list of items to insert before index in order.
	 * @throws IndexOutOfBoundsException The index must be non-negative and no more than length.
	 */
	public final void insertAll(
		int index,
		CustomPathList items
	) {
		getUntypedList().insertAll(index, items.getUntypedList());
	}
	
	/**
	 * Inserts an item before the specified 0-based index in the list.
	 *
	 * @param index - A 0-based (internal) index before which the item is inserted.
	 * @param item - An item to insert before index.
	 * @throws IndexOutOfBoundsException The index must be non-negative and no more than length.
	 */
	public final void insertAt(
		int index,
		CustomPath item
	) {
		getUntypedList().insertAt(index, item);
	}
	
	/**
	 * Returns an iterator for the list.
	 *
	 * @return An iterator for the list.
	 */
	@Override
	public Iterator<CustomPath> iterator(
	) {
		// Iterates through a GenericList view built on this list.
		return toGeneric().iterator();
	}
	
	/**
	 * Returns the last or default item in the list.
	 *
	 * @return The last item, or default value if the list is empty.
	 */
	public final CustomPath last(
	) {
		return Any_as_data_CustomPath.cast(getUntypedList().last());
	}
	
	/**
	 * Returns the last 0-based index of an item.
	 *
	 * @param item - An item to locate in the list.
	 * @return The item's last 0-based position in the list, or -1 if not found.
	 */
	public final int lastIndexOf(
		CustomPath item
	) {
		// Integer.MAX_VALUE as the last index searches the whole list from the end.
		return lastIndexOf(item, Integer.MAX_VALUE);
	}
	
	/**
	 * Returns the last 0-based index prior to a specific index of an item.
	 *
	 * @param item - An item to locate in the list.
	 * @param last - A 0-based start index for the search (default Integer.MAX_VALUE).
	 * @return The item's last 0-based position in the list, before the 0-based start index, or -1 if not found.
	 */
	public final int lastIndexOf(
		CustomPath item,
		int last
	) {
		return getUntypedList().lastIndexOf(item, last);
	}
	
	/**
	 * Returns a list with the items specified.
	 *
	 * @param items - A vararg list of items.
	 * @return A new list with the items specified ordered exactly as provided.
	 */
	public static CustomPathList of(
		CustomPath... items
	) {
		// A null varargs array throws NullPointerException here; null elements are added as they
		// are.
		int n = items.length;
		CustomPathList result = new CustomPathList(n);
		for (int i = 0; i < n; i++) {
			result.add(items[i]);
		}
		return result;
	}
	
	/**
	 * Sets the item at a particular 0-based index.
	 *
	 * @param index - The 0-based (internal) list index.
	 * @param item - An item to replace the item at the specified index.
	 * @throws IndexOutOfBoundsException The index must be non-negative and less than length.
	 */
	public final void set(
		int index,
		CustomPath item
	) {
		getUntypedList().set(index, item);
	}
	
	/**
	 * Views a generic list as a typed list value.
	 * Items that are not CustomPath instances are not copied into the typed list.
	 *
	 * @param list - A list of generic values.
	 * @return The list of generic values, interpreted as typed values.
	 */
	public static CustomPathList share(
		ListBase list
	) {
		UntypedList data = list.getUntypedList();
		int n = data.length();
		CustomPathList result = new CustomPathList(n);
		boolean changed = false;
		for (int i = 0; i < n; i++) {
			Object item = data.get(i);
			// Items that are not CustomPath instances, including null, are skipped, so the result
			// may be shorter than the source.
			if (item instanceof CustomPath) {
				result.add((CustomPath)item);
			}
			else {
				changed = true;
			}
		}
		// changed records whether any non-CustomPath item was dropped; it is passed to shareWith
		// together with the source list.
		result.shareWith(list, changed);
		return result;
	}
	
	/**
	 * Returns the first item in the list.
	 * Throws an exception unless the list contains exactly one element.
	 *
	 * @return The first and only item.
	 * @throws IndexOutOfBoundsException The list must have only one item.
	 */
	public final CustomPath single(
	) {
		return Any_as_data_CustomPath.cast(getUntypedList().single());
	}
	
	/**
	 * Returns an indexed subset of the list.
	 * Shorthand for slice(i, n).
	 *
	 * @param i - The index of the first item to retain (may be one past the end, 0 <= i <= length).
	 * @return A new list with the slice contents retained (the same items as the existing list).
	 */
	public final CustomPathList slice(
		int i
	) {
		// Integer.MAX_VALUE as the count means everything from i to the end.
		return slice(i, Integer.MAX_VALUE);
	}
	
	/**
	 * Returns an indexed subset of the list.
	 *
	 * @param i - The index of the first item to retain (may be one past the end, 0 <= i <= length).
	 * @param n - The number of items to retain (may extend past the end of the list, n >= 0; default is to infinity).
	 * @return A new list with the slice contents retained (the same items as the existing list).
	 */
	public final CustomPathList slice(
		int i,
		int n
	) {
		UntypedList data = getUntypedList();
		// The start and count are clamped by startRange and endRange, and the capacity is the
		// resulting size; for example slice(2, 3) on a 10-item list keeps items 2, 3 and 4.
		int i1 = data.startRange(i);
		int i2 = data.endRange((int)Math.min((long)i1 + n, Integer.MAX_VALUE));
		CustomPathList result = new CustomPathList(i2 - i1);
		result.getUntypedList().addRange(data, i1, i2);
		return result;
	}
	
	/**
	 * Views a typed list as a generic list value.
	 *
	 * @return The list of typed values, interpreted as a generic list.
	 */
	public List<CustomPath> toGeneric(
	) {
		return new GenericList<CustomPath>(this);
	}
	
	
}
