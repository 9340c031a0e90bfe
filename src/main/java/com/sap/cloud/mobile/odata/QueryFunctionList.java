package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * List of query function values.
 *
 * <p>
 * This list requires that its added items are of type <code>QueryFunction</code>. It is not possible to add other items.
 * Similarly, the items that are retrieved from the list are of type <code>QueryFunction</code>.
 * </p>
 *
 * @see QueryFunction
 */
@SuppressWarnings("ucd")
public class QueryFunctionList extends ListBase implements Iterable<QueryFunction> {

	public QueryFunctionList() {
		this(4);
	}

	public QueryFunctionList(int capacity) {
		super(capacity);
	}

	/**
	 * Adds the given value to the end of the list.
	 */
	public final void add(QueryFunction value) {
		getUntypedList().add(value);
	}

	/**
	 * Adds the given list to the end of the list.
	 */
	public final void addAll(QueryFunctionList list) {
		getUntypedList().addAll(list.getUntypedList());
	}

	/**
	 * Adds the given value to the end of the list.
	 */
	public final QueryFunctionList addThis(QueryFunction value) {
		this.add(value);
		return this;
	}

	/**
	 * Gets a copy of the entire list.
	 */
	public final QueryFunctionList copy() {
		return slice(0);
	}

	/**
	 * Selects all elements that satisfy the predicate.
	 */
	public final QueryFunctionList filter(Function1<QueryFunction, Boolean> predicate) {
		int length = this.length();
		// The initial capacity is capped at 4. The list grows as matches are added.
		QueryFunctionList result = new QueryFunctionList(length > 4 ? 4 : length);
		int count = this.length();
		for (int i = 0; i < count; i++) {
			QueryFunction data = this.get(i);
			// Order is preserved. Null items are passed to the predicate as they are.
			if (predicate.call(data)) {
				result.add(data);
			}
		}
		return result;
	}

	/**
	 * Gets first element.
	 */
	public final QueryFunction first() {
		return Any_as_data_QueryFunction.cast(getUntypedList().first());
	}

	/**
	 * Creates a list from the given Java generic list.
	 *
	 * @param values generic list of value model objects
	 */
	public static QueryFunctionList from(List<QueryFunction> values) {
		// Wraps the Java list and shares its items rather than copying them one by one.
		return QueryFunctionList.share(new GenericList<QueryFunction>(values).toAnyList());
	}

	/**
	 * Gets item value at given index.
	 *
	 * @param index zero-based index to access
	 */
	public final QueryFunction get(int index) {
		return Any_as_data_QueryFunction.cast(getUntypedList().get(index));
	}

	/**
	 * Whether item is in list.
	 */
	public final boolean includes(QueryFunction value) {
		return this.indexOf(value) != -1;
	}

	/**
	 * Search for value, returning zero-based index of first occurrence, or -1 if not found.
	 *
	 * @param value to search
	 */
	public final int indexOf(QueryFunction value) {
		return this.indexOf(value, 0);
	}

	/**
	 * Search for value, returning zero-based index of first occurrence, or -1 if not found.
	 *
	 * @param value to search
	 * @param fromIndex zero-based start index to search
	 */
	public final int indexOf(QueryFunction value, int fromIndex) {
		return getUntypedList().indexOf(value, fromIndex);
	}

	/**
	 * Inserts list at given index of this list.
	 *
	 * @param index zero-based index for insertion
	 * @param list for insertion
	 */
	public final void insertAll(int index, QueryFunctionList list) {
		getUntypedList().insertAll(index, list.getUntypedList());
	}

	/**
	 * Inserts item at given index of list.
	 *
	 * @param index zero-based index for insertion
	 * @param value for insertion
	 */
	public final void insertAt(int index, QueryFunction value) {
		getUntypedList().insertAt(index, value);
	}

	@Override
	public Iterator<QueryFunction> iterator() {
		return toGeneric().iterator();
	}

	/**
	 * Gets last element.
	 */
	public final QueryFunction last() {
		return Any_as_data_QueryFunction.cast(getUntypedList().last());
	}
	/**
	 * Searches backwards for value from end, returning zero-based index of last occurrence, or -1 if not found.
	 *
	 * @param value to search
	 */
	public final int lastIndexOf(QueryFunction value) {
		// Starting at Integer.MAX_VALUE searches from the last element backwards.
		return this.lastIndexOf(value, Integer.MAX_VALUE);
	}

	/**
	 * Searches backwards for value from index, returning zero-based index of last occurrence, or -1 if not found.
	 *
	 * @param value to search
	 * @param fromIndex zero-based start index to search backwards
	 */
	public final int lastIndexOf(QueryFunction value, int fromIndex) {
		return getUntypedList().lastIndexOf(value, fromIndex);
	}

	/**
	 * Gets new list with the given elements.
	 *
	 * @param values Java variable length argument list
	 */
	public static QueryFunctionList of(QueryFunction... values) {
		QueryFunctionList result = new QueryFunctionList(values.length);
		for (QueryFunction value : values) {
			result.add(value);
		}
		return result;
	}

	/**
	 * Sets item at given index.
	 *
	 * @param index zero-based index to access
	 * @param newValue replacement for the value at the index
	 */
	public final void set(int index, QueryFunction newValue) {
		getUntypedList().set(index, newValue);
	}

	/**
	 * Gets new list of the <code>QueryFunction</code> items of the given list, shared with it.
	 *
	 * @param source untyped data model to copy
	 */
	public static QueryFunctionList share(ListBase source) {
		// Items that are not QueryFunction are left out of the typed result. isAnyOnly records
		// that they exist, so the shared list can be treated as holding other types.
		UntypedList sourceList = source.getUntypedList();
		int length = sourceList.length();
		QueryFunctionList result = new QueryFunctionList(length);
		boolean isAnyOnly = false;
		for (int i = 0; i < length; i++) {
			Object item = sourceList.get(i);
			if (item instanceof QueryFunction) {
				result.add((QueryFunction) item);
			} else {
				isAnyOnly = true;
			}
		}
		result.shareWith(source, isAnyOnly);
		return result;
	}

	/**
	 * Gets single element.
	 */
	public final QueryFunction single() {
		return Any_as_data_QueryFunction.cast(getUntypedList().single());
	}

	/**
	 * Gets a copy of the sub-list starting with an inclusive from index.
	 *
	 * @param from zero-based start index
	 */
	public final QueryFunctionList slice(int from) {
		// Integer.MAX_VALUE as the end means up to the end of the list.
		return slice(from, Integer.MAX_VALUE);
	}

	/**
	 * Gets a copy of the sub-list between from (inclusive) and to (exclusive) index.
	 *
	 * @param from zero-based start index
	 * @param to zero-based stop index
	 */
	public final QueryFunctionList slice(int from, int to) {
		UntypedList sourceList = this.getUntypedList();
		// Indexes are normalized by startRange and endRange before the capacity end - start is
		// computed.
		int start  = sourceList.startRange(from);
		int end    = sourceList.endRange(to);
		QueryFunctionList result = new QueryFunctionList(end - start);
		result.getUntypedList().addRange(sourceList, start, end);
		return result;
	}

	/**
	 * Gets value as a Java generic list of data objects.
	 */
	public List<QueryFunction> toGeneric() {
		// Returns a view built over this list, so the iterator reflects this list's contents.
		return new GenericList<QueryFunction>(this);
	}

	public final static QueryFunctionList empty = new QueryFunctionList(Integer.MIN_VALUE);

}
