/*
 * A package-private typed list of MutableInt values, kept in the untyped list that ListBase
 * provides. Each typed accessor forwards to that untyped list and casts results back through
 * Any_as_core_MutableInt. The factories of, from and share build new lists, while copy, slice and
 * filter return fresh lists and leave the source as it is. The shared empty instance is built with
 * the Integer.MIN_VALUE capacity sentinel.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

class XmlMutableIntList extends ListBase implements Iterable<MutableInt>
{
static public final XmlMutableIntList empty = new XmlMutableIntList(Integer.MIN_VALUE);
public XmlMutableIntList() { this(4); }
/**
 * Iteration goes through the GenericList view that toGeneric wraps around this list.
 */
public @Override Iterator<MutableInt> iterator() { return this.toGeneric().iterator(); }
public XmlMutableIntList(int capacity) { super(capacity); }

public final void add(final MutableInt value) {
	getUntypedList().add(value);
}


public final void addAll(final XmlMutableIntList other) {
	getUntypedList().addAll(other.getUntypedList());
}


public final XmlMutableIntList addThis(final MutableInt value) {
	add(value);
	return this;
}


public final XmlMutableIntList copy() {
	return slice(0);
}


/**
 * Walks every element in order and keeps those for which keep.call returns true. The result starts
 * at capacity min(length, 4), for example 3 for a 3-element list.
 */
public final XmlMutableIntList filter(final Function1<MutableInt,Boolean> keep) {
	int capacity = this.length();
	if (capacity > 4)
		capacity = 4;

	int length = this.length();
	XmlMutableIntList list = new XmlMutableIntList(capacity);
	for (int i = 0; i < length; ++i) {
		MutableInt item = this.get(i);
		if (keep.call(item))
			list.add(item);
	}

	return list;
}


public final MutableInt first() {
	return Any_as_core_MutableInt.cast(getUntypedList().first());
}


/**
 * Goes through share, so only the MutableInt elements of the source reach the result.
 */
public static XmlMutableIntList from(final List<MutableInt> source) {
	return XmlMutableIntList.share(new GenericList<MutableInt>(source).toAnyList());
}


public final MutableInt get(final int index) {
	return Any_as_core_MutableInt.cast(getUntypedList().get(index));
}


public final boolean includes(final MutableInt value) {
	// indexOf reports absence as -1, so any other index means the value is present.
	return indexOf(value) != -1;
}


public final int indexOf(final MutableInt value) {
	return indexOf(value, 0);
}


public final int indexOf(final MutableInt value, int startIndex) {
	return getUntypedList().indexOf(value, startIndex);
}


public final void insertAll(final int index, final XmlMutableIntList other) {
	getUntypedList().insertAll(index, other.getUntypedList());
}


public final void insertAt(final int index, final MutableInt value) {
	getUntypedList().insertAt(index, value);
}


public final MutableInt last() {
	return Any_as_core_MutableInt.cast(getUntypedList().last());
}


public final int lastIndexOf(final MutableInt value) {
	// Passing Integer.MAX_VALUE as endIndex covers the whole list when searching backwards.
	return lastIndexOf(value, Integer.MAX_VALUE);
}


public final int lastIndexOf(final MutableInt value, final int endIndex) {
	return getUntypedList().lastIndexOf(value, endIndex);
}


/**
 * Presizes to the number of arguments and adds the values in argument order.
 */
public static XmlMutableIntList of(MutableInt... values) {
	XmlMutableIntList list = new XmlMutableIntList(values.length);
	for (MutableInt value : values)
		list.add(value);

	return list;
}


public final void set(final int index, final MutableInt value) {
	getUntypedList().set(index, value);
}


/**
 * Builds a new list of the source's length that holds only its MutableInt elements. unmatched
 * becomes true once any element is skipped, and that flag goes to shareWith together with the
 * source.
 */
public static XmlMutableIntList share(final ListBase source) {
	final UntypedList untyped = source.getUntypedList();
	int length = untyped.length();
	XmlMutableIntList list = new XmlMutableIntList(length);
	boolean unmatched = false;
	for (int i = 0; i < length; ++i) {
		final Object value = untyped.get(i);
		if (value instanceof MutableInt)
			list.add((MutableInt) value);
		else
			unmatched = true;
	}

	list.shareWith(source, unmatched);
	return list;
}


public final MutableInt single() {
	return Any_as_core_MutableInt.cast(getUntypedList().single());
}


public final XmlMutableIntList slice(final int start) {
	return slice(start, Integer.MAX_VALUE);
}


/**
 * Bounds are normalised by startRange and endRange before copying the range into a new list of
 * size endIndex - startIndex. slice(0) passes Integer.MAX_VALUE as end, and copy uses exactly
 * that.
 */
public final XmlMutableIntList slice(final int start, final int end) {
	final UntypedList untyped = getUntypedList();
	final int startIndex = untyped.startRange(start);
	final int endIndex = untyped.endRange(end);
	XmlMutableIntList list = new XmlMutableIntList(endIndex - startIndex);
	list.getUntypedList().addRange(untyped, startIndex, endIndex);
	return list;
}


public List<MutableInt> toGeneric() {
	return new GenericList<MutableInt>(this);
}


}
