/*
 * Holds GuidValue items in a typed view over the untyped storage inherited from ListBase. Each
 * typed accessor delegates to getUntypedList and casts what it reads through
 * Any_as_data_GuidValue. Factories build lists from varargs or from a java.util.List, and share
 * binds a new list to another list's storage. slice and copy build a new list from a range of
 * positions, while toGeneric and toDynamic expose the same items as a generic list or as a data
 * value list typed as GUID values.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.List;

public class GuidValueList extends ListBase implements Iterable<GuidValue> {

	public final static GuidValueList empty;

	static {
		empty = new GuidValueList(Integer.MIN_VALUE);
	}

	public final GuidValueList addThis(GuidValue value) {
		add(value);
		return this;
	}

	public final GuidValueList filter(Function1<GuidValue,Boolean> predicate) {
		// Create the new list that will be returned at the end.
		int initialCapacity = length();
		// The initial capacity is the length capped at 4, so a long list starts small and grows as
		// matches are added; a length of 10 gives capacity 4, and a length of 2 gives 2.
		if (initialCapacity > 4) {
			initialCapacity = 4;
		}
		GuidValueList result = new GuidValueList(initialCapacity);
		// Filter items.
		for (int i = 0, n = length(); i < n; i++) {
			GuidValue e = get(i);
			if (predicate.call(e)) {
				result.add(e);
			}
		}
		return result;
	}

	public final void add(GuidValue element) {
		getUntypedList().add(element);
	}

	public final void addAll(GuidValueList list) {
		getUntypedList().addAll(list.getUntypedList());
	}

	public final GuidValue first() {
		return Any_as_data_GuidValue.cast(getUntypedList().first());
	}

	@SuppressWarnings("hiding")
	public static GuidValueList from(List<GuidValue> target) {
		// The java.util.List is wrapped as a generic list, converted, and handed to share, which
		// builds the typed list from it.
		return GuidValueList.share(new GenericList<GuidValue>(target).toAnyList());
	}

	public final GuidValue get(int index) {
		return Any_as_data_GuidValue.cast(getUntypedList().get(index));
	}

	public final boolean includes(GuidValue element) {
		// Relies on indexOf returning -1 when the element is absent.
		return indexOf(element) != -1;
	}

	public final int indexOf(GuidValue element) {
		return indexOf(element, /* start = */ 0);
	}

	public final int indexOf(GuidValue element, int start) {
		return getUntypedList().indexOf(element, start);
	}

	public final void insertAll(int index, GuidValueList list) {
		getUntypedList().insertAll(index, list.getUntypedList());
	}

	public final void insertAt(int index, GuidValue element) {
		getUntypedList().insertAt(index, element);
	}

	@Override
	public java.util.Iterator<GuidValue> iterator() {
		return toGeneric().iterator();
	}

	public final GuidValue last() {
		return Any_as_data_GuidValue.cast(getUntypedList().last());
	}

	public final int lastIndexOf(GuidValue element) {
		// The default start is Integer.MAX_VALUE, the largest int, so the start bound excludes no
		// position of the list.
		return lastIndexOf(element, Integer.MAX_VALUE);
	}

	public final int lastIndexOf(GuidValue element, int start) {
		return getUntypedList().lastIndexOf(element, start);
	}

	public static GuidValueList of(GuidValue... values) {
		GuidValueList result = new GuidValueList(values.length);
		for (GuidValue v : values) {
			result.add(v);
		}
		return result;
	}

	public final void set(int index, GuidValue element) {
		getUntypedList().set(index, element);
	}

	@SuppressWarnings("hiding")
	public static GuidValueList share(ListBase list) {
		// Create the list and bind its untypedList to the input one.
		UntypedList untypedList = list.getUntypedList();
		int length = untypedList.length();
		GuidValueList result = new GuidValueList(length);
		// Remember whether any item is not a GuidValue.
		boolean differentType = false;
		for (int i = 0; i < length; i++) {
			Object item = untypedList.get(i);
			// Only GuidValue items are added to the typed list. Any other item sets differentType,
			// which is then passed to shareWith along with the source list.
			if (item instanceof GuidValue) {
				result.add((GuidValue)item);
			}
			else {
				differentType = true;
			}
		}
		// Bind the lists.
		result.shareWith(list, differentType);
		return result;
	}

	public final GuidValue single() {
		return Any_as_data_GuidValue.cast(getUntypedList().single());
	}

	public final GuidValueList slice(int start) {
		return slice(start, Integer.MAX_VALUE);
	}

	public final GuidValueList slice(int start, int end) {
		UntypedList untypedList = getUntypedList();
		// startRange and endRange turn the requested bounds into the positions actually used, so
		// the new list gets capacity endAt - startAt and addRange fills it from that span.
		int startAt = untypedList.startRange(start);
		int endAt = untypedList.endRange(end);
		GuidValueList result = new GuidValueList(endAt - startAt);
		result.getUntypedList().addRange(untypedList, startAt, endAt);
		return result;
	}

    @Override
    public ListBase toDynamic() {
        // Exposes the items through DataValueList.share, tagged with BasicType.GUID_VALUE as the
        // item type.
        return DataValueList.share(this).withItemType(BasicType.GUID_VALUE);
    }

	public final GuidValueList copy() {
		// A copy is a slice that covers the whole list.
		return slice(0, Integer.MAX_VALUE);
	}

	public GuidValueList() {
		this(4);
	}

	public GuidValueList(int initialCapacity) {
		super(initialCapacity);
	}

	public List<GuidValue> toGeneric() {
		return new GenericList<GuidValue>(this);
	}
}
