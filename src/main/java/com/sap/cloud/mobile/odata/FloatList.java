/*
 * Stores floats in the untyped list inherited from ListBase, boxing each one as a FloatValue on
 * the way in and unwrapping it on the way out. A search boxes the float it looks for in the same
 * way, so matching depends on how the untyped list compares FloatValue objects. Copies, slices,
 * filters and sorted results are new lists. share links a new list to another ListBase through
 * shareWith, and toDynamic presents the list as a DataValueList typed FLOAT.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;

public class FloatList extends ListBase implements Iterable<Float> {
	public static final FloatList empty = new FloatList(Integer.MIN_VALUE);

	public FloatList() {
		this(4);
	}

	public FloatList(int capacity) {
		super(capacity);
	}

	public final void add(float value) {
		getUntypedList().add(FloatValue.of(value));
	}

	public final void addAll(FloatList values) {
		getUntypedList().addAll(values.getUntypedList());
	}

	public final FloatList addThis(float value) {
		add(value);
		return this;
	}

	public final FloatList copy() {
		return slice(0);
	}

	public final FloatList filter(Function1<Float, Boolean> fn) {
		int sourceCount = length();
		// The starting capacity is at most 4: with 10 source floats it is 4, and with 3 it is 3.
		int initialSize = sourceCount > 4 ? 4 : sourceCount;
		FloatList destList = new FloatList(initialSize);
		for (int i = 0, cti = length(); i < cti; i++) {
			float value = get(i);
			// Each float is boxed to Float for the predicate, which is called once per item in
			// index order.
			if (fn.call(value)) {
				destList.add(value);
			}

		}
		return destList;
	}

	public final float first() {
		return FloatValue.unwrap(getUntypedList().first());
	}

	public static FloatList from(java.util.List<Float> items) {
		// GenericList.OfFloat adapts the Java list of Float before share filters it.
		return share(new GenericList.OfFloat(items).toAnyList());
	}

	public final float get(int i) {
		return FloatValue.unwrap(getUntypedList().get(i));
	}

	public final boolean includes(float value) {
		return indexOf(value) != -1;
	}

	public final int indexOf(float value) {
		return indexOf(value, 0);
	}

	public final int indexOf(float value, int from) {
		return getUntypedList().indexOf(FloatValue.of(value), from);
	}

	public final void insertAll(int index, FloatList values) {
		getUntypedList().insertAll(index, values.getUntypedList());
	}

	public final void insertAt(int index, float value) {
		getUntypedList().insertAt(index, FloatValue.of(value));
	}

	@Override
	public Iterator<Float> iterator() {
		return this.toGeneric().iterator();
	}

	public final float last() {
		return FloatValue.unwrap(getUntypedList().last());
	}

	public final int lastIndexOf(float value) {
		// Starting from Integer.MAX_VALUE makes the backward search cover the whole list.
		return lastIndexOf(value, Integer.MAX_VALUE);
	}

	public final int lastIndexOf(float value, int from) {
		return getUntypedList().lastIndexOf(FloatValue.of(value), from);
	}

	public static FloatList of(float... values) {
		FloatList list = new FloatList(values.length);
		for (float value : values) {
			list.add(value);
		}

		return list;
	}

	public final void set(int i, float value) {
		getUntypedList().set(i, FloatValue.of(value));
	}

	/**
	 * Unwraps each FloatValue in values into the new list. Other objects are left out and set
	 * needSharing, which is passed to shareWith. For [FloatValue 1.5, a string] the new list holds
	 * 1.5 and needSharing is true.
	 */
	public static FloatList share(ListBase values) {
		UntypedList valList = values.getUntypedList();
		int valCount = valList.length();
		FloatList newList = new FloatList(valCount);
		boolean needSharing = false;
		for (int i = 0; i < valCount; i++) {
			Object value = valList.get(i);
			if (value instanceof FloatValue) {
				newList.add(FloatValue.unwrap(value));
			} else {
				needSharing = true;
			}

		}
		newList.shareWith(values, needSharing);
		return newList;
	}

	public final float single() {
		return FloatValue.unwrap(getUntypedList().single());
	}

	public final FloatList slice(int start) {
		return slice(start, Integer.MAX_VALUE);
	}

	public final FloatList slice(int start, int end) {
		UntypedList valList = getUntypedList();
		int startIndex = valList.startRange(start);
		int endIndex = valList.endRange(end);
		FloatList newList = new FloatList(endIndex - startIndex);
		newList.getUntypedList().addRange(valList, startIndex, endIndex);
		return newList;
	}

	public FloatList sorted() {
		// Sorting runs on a copy, so this list keeps its order.
		FloatList list = copy();
		list.sort();
		return list;
	}

	@Override
	public ListBase toDynamic() {
		// share wraps this list as a DataValueList, and withItemType marks its items as FLOAT.
		return DataValueList.share(this).withItemType(BasicType.FLOAT);
	}

	public java.util.List<Float> toGeneric() {
		return new GenericList.OfFloat(this);
	}

}
