package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * List of ComplexType instances
 */
public class ComplexTypeList extends ListBase implements java.lang.Iterable<com.sap.cloud.mobile.odata.ComplexType> {
	/**
	 * Empty collection instance
	 */
	public static final com.sap.cloud.mobile.odata.ComplexTypeList empty = new ComplexTypeList(java.lang.Integer.MIN_VALUE);
	/**
	 * Constructor
	 */
	public ComplexTypeList() {
		// A default capacity of 4 is only an initial size; the list grows as items are added.
		this(4);
	}
	/**
	 * Constructor with capacity
	 */
	public ComplexTypeList(int capacity) {
		super(capacity);
	}
	/**
	 * Append an item to this collection
	 */
	public final void add(com.sap.cloud.mobile.odata.ComplexType item) {
		// Null items are not rejected here.
		getUntypedList().add(item);
	}
	/**
	 * Append all the items from another collection to this collection
	 */
	public final void addAll(com.sap.cloud.mobile.odata.ComplexTypeList items) {
		// Throws if items is null; adding a list to itself depends on UntypedList.addAll.
		getUntypedList().addAll(items.getUntypedList());
	}
	/**
	 * Append an item to this collection and return this collection
	 */
	public final com.sap.cloud.mobile.odata.ComplexTypeList addThis(com.sap.cloud.mobile.odata.ComplexType item) {
		add(item);
		return this;
	}
	/**
	 * Return a shallow copy of all items
	 * <p>
	 * Same as: 'this.slice(0)'.
	 */
	public final com.sap.cloud.mobile.odata.ComplexTypeList copy() {
		return slice(0);
	}
	/**
	 * Filter the list to return the subset of data for which the predicate function returns true
	 */
	public final com.sap.cloud.mobile.odata.ComplexTypeList filter(Function1<com.sap.cloud.mobile.odata.ComplexType, Boolean> callback) {
		// Capacity is capped at 4 because the number of matches is unknown; for example, 100
		// elements start with capacity 4, and 2 elements start with capacity 2.
		final int capacity = length() > 4 ? 4 : length();
		final com.sap.cloud.mobile.odata.ComplexTypeList results = new com.sap.cloud.mobile.odata.ComplexTypeList(capacity);
		final int length = length();
		for (int i = 0; i < length; i++) {
			final com.sap.cloud.mobile.odata.ComplexType element = get(i);
			// A null Boolean from the callback throws on unboxing.
			if (callback.call(element)) {
				results.add(element);
			}
		}
		return results;
	}
	/**
	 * Get the first item in this collection
	 */
	public final com.sap.cloud.mobile.odata.ComplexType first() {
		return Any_as_data_ComplexType.cast(getUntypedList().first());
	}
	/**
	 * Create a list holding the items of a generic list
	 */
	public static com.sap.cloud.mobile.odata.ComplexTypeList from(java.util.List<com.sap.cloud.mobile.odata.ComplexType> items) {
		// GenericList.toAnyList holds only ComplexType items, so share takes the plain path.
		return share(new GenericList<com.sap.cloud.mobile.odata.ComplexType>(items).toAnyList());
	}
	/**
	 * Return the item at index in the list
	 */
	public final com.sap.cloud.mobile.odata.ComplexType get(int index) {
		return Any_as_data_ComplexType.cast(getUntypedList().get(index));
	}
	/**
	 * Default comparer used for sorting
	 */
	@Override
	public Comparer getComparer() {
		// Used by sort and sorted; the order is by type name, not by insertion.
		return SortBy.singleton;
	}
	/**
	 * Does this list contain a matching valueTest according to the equals
	 * operator '=='?
	 */
	public final boolean includes(com.sap.cloud.mobile.odata.ComplexType valueTest) {
		// Matching follows UntypedList.indexOf; the doc comment says identity '=='.
		return indexOf(valueTest) != -1;
	}
	/**
	 * Return the index if the item is found in the list starting from index 0
	 * <p>
	 * If the item is not found, -1 is returned.
	 */
	public final int indexOf(com.sap.cloud.mobile.odata.ComplexType item) {
		return indexOf(item, 0);
	}
	/**
	 * Return the index if the item is found in the list starting from index startAt
	 * <p>
	 * If the item is not found, -1 is returned.
	 */
	public final int indexOf(com.sap.cloud.mobile.odata.ComplexType item, int startAt) {
		return getUntypedList().indexOf(item, startAt);
	}
	/**
	 * Insert all items at index
	 */
	public final void insertAll(int index, com.sap.cloud.mobile.odata.ComplexTypeList list) {
		getUntypedList().insertAll(index, list.getUntypedList());
	}
	/**
	 * Insert item at index
	 */
	public final void insertAt(int index, com.sap.cloud.mobile.odata.ComplexType item) {
		getUntypedList().insertAt(index, item);
	}
	/**
	 * Return an iterator for this collection
	 */
	@Override
	public java.util.Iterator<com.sap.cloud.mobile.odata.ComplexType> iterator() {
		return toGeneric().iterator();
	}
	/**
	 * Get the last item in this collection
	 */
	public final com.sap.cloud.mobile.odata.ComplexType last() {
		return Any_as_data_ComplexType.cast(getUntypedList().last());
	}
	/**
	 * Return the last index if the item is found in the list starting from the last index
	 * <p>
	 * If the item is not found, -1 is returned.
	 */
	public final int lastIndexOf(com.sap.cloud.mobile.odata.ComplexType item) {
		// Integer.MAX_VALUE as startAt makes the search begin from the last element.
		return lastIndexOf(item, java.lang.Integer.MAX_VALUE);
	}
	/**
	 * Return the last index if the item is found in the list starting from startAt
	 * <p>
	 * If the item is not found, -1 is returned.
	 */
	public final int lastIndexOf(com.sap.cloud.mobile.odata.ComplexType item, int startAt) {
		return getUntypedList().lastIndexOf(item, startAt);
	}
	/**
	 * Create a ComplexTypeList with these items
	 * <p>
	 * The items argument can be omitted to create an empty list. A single item
	 * argument creates a size 1 list. Or any number of items can be specified.
	 */
	public static com.sap.cloud.mobile.odata.ComplexTypeList of(com.sap.cloud.mobile.odata.ComplexType... items) {
		// Capacity equals the argument count, so building the list does not reallocate; with no
		// arguments it is an empty, growable list.
		final com.sap.cloud.mobile.odata.ComplexTypeList result = new com.sap.cloud.mobile.odata.ComplexTypeList(items.length);
		for (final com.sap.cloud.mobile.odata.ComplexType e : items) {
			result.add(e);
		}
		return result;
	}
	/**
	 * Set the item at index to be replaced by the object
	 * <p>
	 * Note that the existing item in the list at index is lost.
	 */
	public final void set(int index, com.sap.cloud.mobile.odata.ComplexType object) {
		getUntypedList().set(index, object);
	}
	/**
	 * Create a list holding the ComplexType items of another list and share its underlying array
	 * <p>
	 * If 'items' holds items of other types, the shared array is taken over from 'items'.
	 */
	public static com.sap.cloud.mobile.odata.ComplexTypeList share(com.sap.cloud.mobile.odata.ListBase items) {
		final UntypedList src = items.getUntypedList();
		final int size = src.length();
		final com.sap.cloud.mobile.odata.ComplexTypeList result = new com.sap.cloud.mobile.odata.ComplexTypeList(size);
		boolean steal = false;
		// Items that are not ComplexType are skipped, so the result can be shorter than items and
		// later indices shift; for example, [A, x, B] becomes [A, B].
		for (int i = 0; i < size; i++) {
			final Object element = src.get(i);
			if (element instanceof com.sap.cloud.mobile.odata.ComplexType) {
				result.add((com.sap.cloud.mobile.odata.ComplexType)element);
			} else {
				// Any foreign item makes shareWith take over the array of items instead of sharing
				// it.
				steal = true;
			}
		}
		// Runs after the copy loop because steal is known only once every element has been
		// checked.
		result.shareWith(items, steal);
		return result;
	}
	/**
	 * Get the single item in this collection
	 */
	public final com.sap.cloud.mobile.odata.ComplexType single() {
		return Any_as_data_ComplexType.cast(getUntypedList().single());
	}
	/**
	 * Return a shallow copy of all items from index start or greater
	 * <p>
	 * Same as: 'this.slice(start, Integer.MAX_VALUE)'.
	 */
	public final com.sap.cloud.mobile.odata.ComplexTypeList slice(int start) {
		return slice(start, java.lang.Integer.MAX_VALUE);
	}
	/**
	 * Return a shallow copy of all items from index start or greater but before end
	 */
	public final com.sap.cloud.mobile.odata.ComplexTypeList slice(int start, int end) {
		final UntypedList src = getUntypedList();
		// Start and end are clamped by UntypedList, so slice(0, Integer.MAX_VALUE) copies the
		// whole list.
		final int startIndex = src.startRange(start);
		final int endIndex = src.endRange(end);
		// Capacity is the exact element count; for example, start 2 and end 5 on a list of 10
		// gives 3.
		final com.sap.cloud.mobile.odata.ComplexTypeList result = new com.sap.cloud.mobile.odata.ComplexTypeList(endIndex - startIndex);
		UntypedList dst = result.getUntypedList();
		dst.addRange(src, startIndex, endIndex);
		return result;
	}
	/**
	 * Return a new sorted (ascending) copy of this list using the default comparison property
	 */
	public com.sap.cloud.mobile.odata.ComplexTypeList sorted() {
		final com.sap.cloud.mobile.odata.ComplexTypeList result = copy();
		// Sorts the copy with the SortBy comparer; the receiver keeps its order.
		result.sort();
		return result;
	}
	/**
	 * Convert this instance to archaic generic List
	 */
	public java.util.List<com.sap.cloud.mobile.odata.ComplexType> toGeneric() {
		// Wraps this list, so the generic view reflects it and does not copy it.
		return new GenericList<com.sap.cloud.mobile.odata.ComplexType>(this);
	}
	/**
	 * Default ordering of this sequence uses an ordinal comparison on the name of the type.
	 */
	static class SortBy extends Comparer {
		public static final com.sap.cloud.mobile.odata.ComplexTypeList.SortBy singleton = new com.sap.cloud.mobile.odata.ComplexTypeList.SortBy();
		/**
		 * Compare two objects (using an ordinal comparison on the name of the type)
		 */
		@Override
		public int compare(Object object1, Object object2) {
			final com.sap.cloud.mobile.odata.ComplexType type1 = Any_as_data_ComplexType.cast(object1);
			final com.sap.cloud.mobile.odata.ComplexType type2 = Any_as_data_ComplexType.cast(object2);
			// Throws if either element is not a ComplexType; names are compared ordinally, so
			// uppercase letters sort before lowercase ones.
			return StringFunction.compareTo(type1.getName(), type2.getName());
		}
	}
}
