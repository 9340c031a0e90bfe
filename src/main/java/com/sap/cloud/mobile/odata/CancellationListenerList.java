/*
 * Holds cancellation listeners in the untyped list kept by ListBase and casts each element back to
 * a listener when it is read. Add, insert and set write straight into that untyped list. Copy,
 * slice and filter build new lists and leave the source unchanged. CancelToken calls includes
 * before add so that a listener is registered once, and it notifies listeners by walking length
 * and get.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class CancellationListenerList extends ListBase implements Iterable<CancellationListener> {
	public static final CancellationListenerList empty = new CancellationListenerList(Integer.MIN_VALUE);
	public CancellationListenerList() {
		this(4);
	}

	public CancellationListenerList(int capacity) {
		super(capacity);
	}

	public final void add(CancellationListener value) {
		getUntypedList().add(value);
	}

	public final void addAll(CancellationListenerList values) {
		getUntypedList().addAll(values.getUntypedList());
	}

	public final CancellationListenerList addThis(CancellationListener value) {
		add(value);
		return this;
	}

	/**
	 * A slice from index zero to the end, giving a new list with the same listeners in the same
	 * order.
	 */
	public final CancellationListenerList copy() {
		return slice(0);
	}

	public final CancellationListenerList filter(Function1<CancellationListener, Boolean> predicate) {
		int n = length();
		// The result starts with a capacity of at most four because the number of elements that
		// pass the predicate is unknown until the loop has run.
		CancellationListenerList r = new CancellationListenerList(Integer.min(n, 4));
		for (int index = 0, range = length(); index < range; index += 1) {
			CancellationListener value = get(index);
			if (predicate.call(value).booleanValue()) {
				r.add(value);
			}
		}

		return r;
	}

	public final CancellationListener first() {
		return Any_as_data_CancellationListener.cast(getUntypedList().first());
	}

	public static CancellationListenerList from(List<CancellationListener> values) {
		// The java.util list is wrapped and handed to share, so only elements that are listeners
		// reach the result.
		return share(new GenericList<>(values).toAnyList());
	}

	public final CancellationListener get(int index) {
		return Any_as_data_CancellationListener.cast(getUntypedList().get(index));
	}

	public final boolean includes(CancellationListener value) {
		// Membership is an index search from the start, where -1 means the listener is absent.
		return indexOf(value) != -1;
	}

	public final int indexOf(CancellationListener value) {
		return indexOf(value, 0);
	}

	public final int indexOf(CancellationListener value, int fromIndex) {
		return getUntypedList().indexOf(value, fromIndex);
	}

	public final void insertAll(int before, CancellationListenerList values) {
		getUntypedList().insertAll(before, values.getUntypedList());
	}

	public final void insertAt(int before, CancellationListener value) {
		getUntypedList().insertAt(before, value);
	}

	@Override
	public Iterator<CancellationListener> iterator() {
		// Iteration goes through the GenericList wrapper that toGeneric builds over this list.
		return toGeneric().iterator();
	}

	public final CancellationListener last() {
		return Any_as_data_CancellationListener.cast(getUntypedList().last());
	}

	public final int lastIndexOf(CancellationListener value) {
		// Passes the largest int as fromIndex and leaves it to the untyped list to apply that
		// bound.
		return lastIndexOf(value, Integer.MAX_VALUE);
	}

	public final int lastIndexOf(CancellationListener value, int fromIndex) {
		return getUntypedList().lastIndexOf(value, fromIndex);
	}

	public static CancellationListenerList of(CancellationListener... values) {
		// Sized to the argument count, so a call with no arguments returns an empty list.
		CancellationListenerList list = new CancellationListenerList(values.length);
		for (CancellationListener value : values) {
			list.add(value);
		}
		return list;
	}

	public final void set(int index, CancellationListener value) {
		getUntypedList().set(index, value);
	}

	public static CancellationListenerList share(ListBase untypedList) {
		UntypedList elements = untypedList.getUntypedList();
		int n = elements.length();
		// The result gets each element that is a listener, in source order, and any other element
		// is skipped.
		CancellationListenerList result = new CancellationListenerList(n);
		// Set when the source holds elements that are not listeners.
		boolean mixed = false;
		for (int i = 0; i < n; i++) {
			Object value = elements.get(i);
			if (value instanceof CancellationListener) {
				result.add((CancellationListener)value);
			} else {
				mixed = true;
			}
		}

		// shareWith runs after the copy and receives both the source and whether any element was
		// dropped.
		result.shareWith(untypedList, mixed);
		return result;
	}

	public final CancellationListener single() {
		return Any_as_data_CancellationListener.cast(getUntypedList().single());
	}

	public final CancellationListenerList slice(int from) {
		// Integer.MAX_VALUE as the end means the slice runs to the end of the list.
		return slice(from, Integer.MAX_VALUE);
	}

	public final CancellationListenerList slice(int from, int to) {
		UntypedList values = getUntypedList();
		// startRange and endRange turn the requested bounds into the indices actually used, and
		// the new list is sized to the span between them.
		int fromIndex = values.startRange(from);
		int toIndex = values.endRange(to);
		CancellationListenerList r = new CancellationListenerList(toIndex - fromIndex);
		r.getUntypedList().addRange(values, fromIndex, toIndex);
		return r;
	}

	public List<CancellationListener> toGeneric() {
		return new GenericList<>(this);
	}

}
