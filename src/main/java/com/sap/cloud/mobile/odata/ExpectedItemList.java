/*
 * Keeps ExpectedItem objects in the untyped list inherited from ListBase and gives typed access on
 * top of it. Every read casts the stored object back with Any_as_data_ExpectedItem, and every
 * write stores the item itself. Copies, slices and filtered results are new lists, so changing
 * them leaves the source as it was. share builds a list from any ListBase, keeping only its
 * ExpectedItem entries, and links the two through shareWith.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;

class ExpectedItemList extends ListBase implements Iterable<ExpectedItem> {
	public static final ExpectedItemList empty = new ExpectedItemList(Integer.MIN_VALUE);

	public ExpectedItemList() {
		// The default capacity is 4 items.
		this(4);
	}

	public ExpectedItemList(int capacity) {
		super(capacity);
	}

	public final void add(ExpectedItem value) {
		getUntypedList().add(value);
	}

	public final void addAll(ExpectedItemList values) {
		getUntypedList().addAll(values.getUntypedList());
	}

	public final ExpectedItemList addThis(ExpectedItem value) {
		add(value);
		return this;
	}

	public final ExpectedItemList copy() {
		// Giving only a start makes slice use Integer.MAX_VALUE as the end, so the copy covers the
		// whole list.
		return slice(0);
	}

	public final ExpectedItemList filter(Function1<ExpectedItem, Boolean> fn) {
		int sourceCount = length();
		// The starting capacity is capped at 4 so that a selective filter over a long list does
		// not reserve room for every item. With 10 source items the new list starts at 4; with 2
		// it starts at 2.
		int initialSize = sourceCount > 4 ? 4 : sourceCount;
		ExpectedItemList destList = new ExpectedItemList(initialSize);
		for (int i = 0, cti = length(); i < cti; i++) {
			ExpectedItem value = get(i);
			// The predicate is called once per item in index order, and the matches keep that
			// order.
			if (fn.call(value)) {
				destList.add(value);
			}

		}
		return destList;
	}

	public final ExpectedItem first() {
		return Any_as_data_ExpectedItem.cast(getUntypedList().first());
	}

	public static ExpectedItemList from(java.util.List<ExpectedItem> items) {
		// The Java list is wrapped and turned into an untyped list first, then share picks out its
		// ExpectedItem entries.
		return share(new GenericList<ExpectedItem>(items).toAnyList());
	}

	public final ExpectedItem get(int i) {
		return Any_as_data_ExpectedItem.cast(getUntypedList().get(i));
	}

	public final boolean includes(ExpectedItem value) {
		return indexOf(value) != -1;
	}

	public final int indexOf(ExpectedItem value) {
		return indexOf(value, 0);
	}

	public final int indexOf(ExpectedItem value, int from) {
		return getUntypedList().indexOf(value, from);
	}

	public final void insertAll(int index, ExpectedItemList values) {
		getUntypedList().insertAll(index, values.getUntypedList());
	}

	public final void insertAt(int index, ExpectedItem value) {
		getUntypedList().insertAt(index, value);
	}

	@Override
	public Iterator<ExpectedItem> iterator() {
		// Iteration goes through a GenericList view that is built on each call.
		return this.toGeneric().iterator();
	}

	public final ExpectedItem last() {
		return Any_as_data_ExpectedItem.cast(getUntypedList().last());
	}

	public final int lastIndexOf(ExpectedItem value) {
		// Starting from Integer.MAX_VALUE makes the backward search cover the whole list.
		return lastIndexOf(value, Integer.MAX_VALUE);
	}

	public final int lastIndexOf(ExpectedItem value, int from) {
		return getUntypedList().lastIndexOf(value, from);
	}

	public static ExpectedItemList of(ExpectedItem... values) {
		// The capacity matches the argument count.
		ExpectedItemList list = new ExpectedItemList(values.length);
		for (ExpectedItem value : values) {
			list.add(value);
		}

		return list;
	}

	public final void set(int i, ExpectedItem value) {
		getUntypedList().set(i, value);
	}

	/**
	 * Copies each ExpectedItem in values into a new list. Any other object is skipped and only
	 * sets needSharing. For [item, "x"] the new list holds one item and shareWith gets true; for
	 * two items it gets false.
	 */
	public static ExpectedItemList share(ListBase values) {
		UntypedList valList = values.getUntypedList();
		int valCount = valList.length();
		ExpectedItemList newList = new ExpectedItemList(valCount);
		boolean needSharing = false;
		for (int i = 0; i < valCount; i++) {
			Object value = valList.get(i);
			if (value instanceof ExpectedItem) {
				newList.add((ExpectedItem) value);
			} else {
				needSharing = true;
			}

		}
		newList.shareWith(values, needSharing);
		return newList;
	}

	public final ExpectedItem single() {
		return Any_as_data_ExpectedItem.cast(getUntypedList().single());
	}

	public final ExpectedItemList slice(int start) {
		return slice(start, Integer.MAX_VALUE);
	}

	public final ExpectedItemList slice(int start, int end) {
		UntypedList valList = getUntypedList();
		int startIndex = valList.startRange(start);
		int endIndex = valList.endRange(end);
		// The capacity endIndex - startIndex equals the number of items that addRange copies from
		// the source.
		ExpectedItemList newList = new ExpectedItemList(endIndex - startIndex);
		newList.getUntypedList().addRange(valList, startIndex, endIndex);
		return newList;
	}

	public java.util.List<ExpectedItem> toGeneric() {
		return new GenericList<ExpectedItem>(this);
	}

}
