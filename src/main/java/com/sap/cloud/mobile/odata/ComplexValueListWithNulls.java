package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * @exclude
 * A list of complex values that may contain nulls.
 */
public class ComplexValueListWithNulls extends ListBase
    implements Iterable<ComplexValue> {
    /**
     * Shared sentinel built with Integer.MIN_VALUE as the capacity.
     */
    public static final ComplexValueListWithNulls empty =
        new ComplexValueListWithNulls(Integer.MIN_VALUE);
    /**
     * Creates a list with default capacity.
     */
    public ComplexValueListWithNulls() {
        this(4);
    }
    /**
     * Creates a list with a capacity.
     * @param capacity declared capacity.
     */
    public ComplexValueListWithNulls(int capacity) {
        super(capacity);
    }
    /**
     * Adds a complex value.
     * @param value complex value, or null.
     */
    public final void add(ComplexValue value) {
        getUntypedList().add(value);
    }
    /**
     * Adds all complex values in a list.
     * @param list list to add from.
     */
    public final void addAll(ComplexValueListWithNulls list) {
        getUntypedList().addAll(list.getUntypedList());
    }
    /**
     * @exclude
     */
    public final ComplexValueListWithNulls addThis(ComplexValue value) {
        add(value);
        return this;
    }
    /**
     * Creates and returns a copy of this list.
     * @return ComplexValueListWithNulls copy
     */
    public final ComplexValueListWithNulls copy() {
        return slice(0);
    }
    /**
     * Creates and returns a new list of complex values; the new list contains
     * elements for which the given filter function returns true.
     * @param filter Filter function.
     * @return List of complex value containing the element corresponding to true returned by filter.
     */
    public final ComplexValueListWithNulls filter(Function1<ComplexValue,Boolean> filter) {
        int length = this.length();
        // Starting capacity is capped at 4 because the number of matches is not known in advance.
        int initialCapacity = length > 4 ? 4 : length;
        ComplexValueListWithNulls result =
            new ComplexValueListWithNulls(initialCapacity);
        int count = this.length();
        for (int i = 0; i < count; i++) {
            // Items may be null here, so the filter must accept a null argument.
            ComplexValue item = this.get(i);
            if (filter.call(item)) {
                result.add(item);
            }
        }
        return result;
    }
    /**
     * Returns the first item of the list.
     * @return complex value.
     */
    public final ComplexValue first() {
        // The nullable cast lets a null first element be returned instead of failing.
        return Any_asNullable_data_ComplexValue.cast(getUntypedList().first());
    }
    /**
     * @exclude
     */
    public static ComplexValueListWithNulls from(List<ComplexValue> anyList) {
        // Converted to an untyped list, then shared; nulls are kept by the check in share.
        return share(new GenericList<ComplexValue>(anyList).toAnyList());
    }
    /**
     * Returns the item at the specified index.
     * @param index element to get.
     * @return complex value.
     */
    public final ComplexValue get(int index) {
        return Any_asNullable_data_ComplexValue.cast(getUntypedList().get(index));
    }
    /**
     * Returns whether this list includes the specified complex value.
     * @param value complex value.
     * @return boolean value.
     */
    public final boolean includes(ComplexValue value) {
        return indexOf(value) != -1;
    }
    /**
     * Returns the index of the specified complex value; returns -1 if not found.
     * @param value complex value.
     * @return index, or -1.
     */
    public final int indexOf(ComplexValue value) {
        return indexOf(value, 0);
    }
    /**
     * Returns the index of the specified complex value; returns -1 if not found.
     * The search begins at the specified <code>fromIndex</code>.
     * @param value a complex value.
     * @param fromIndex the inclusive start index to start search.
     * @return index.
     */
    public final int indexOf(ComplexValue value, int fromIndex) {
        return getUntypedList().indexOf(value, fromIndex);
    }
    /**
     * Insert all the items of the list at the given index.
     * @param index location.
     * @param list correct list.
     */
    public final void insertAll(int index, ComplexValueListWithNulls list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }
    /**
     * Insert the given item at the given index.
     * @param index insertion point.
     * @param value complex value, or null.
     */
    public final void insertAt(int index, ComplexValue value) {
        getUntypedList().insertAt(index, value);
    }
    @Override
    public Iterator<ComplexValue> iterator() {
        return toGeneric().iterator();
    }
    /**
     * Return last item of the list.
     * @return a complex value.
     */
    public final ComplexValue last() {
        return Any_asNullable_data_ComplexValue.cast(getUntypedList().last());
    }
    /**
     * Returns the index of the specified complex value, searching from the end of the list.
     * @param value complex value.
     * @return index.
     */
    public final int lastIndexOf(ComplexValue value) {
        return lastIndexOf(value, Integer.MAX_VALUE);
    }
    /**
     * Returns the index of the specified complex value, searching from the
     * <code>fromIndex</code> towards the start of the list.
     * @param value complex value.
     * @param fromIndex start searching from.
     * @return index.
     */
    public final int lastIndexOf(ComplexValue value, int fromIndex) {
        return getUntypedList().lastIndexOf(value, fromIndex);
    }
    /**
     * @exclude
     * @hidden
     */
    public static ComplexValueListWithNulls of(ComplexValue ... items) {
        ComplexValueListWithNulls list = new ComplexValueListWithNulls(items.length);
        for (ComplexValue item : items) {
            list.add(item);
        }
        return list;
    }
    /**
     * Replaces the complex value at the specified position in the list.
     * The item can be null.
     * @param index 0-based index.
     * @param value complex value, or null.
     */
    public final void set(int index, ComplexValue value) {
        getUntypedList().set(index, value);
    }
    /**
     * Creates a typed list sharing the items of an existing list.
     * @param list source.
     * @return ComplexValueListWithNulls with the matching items.
     */
    public static ComplexValueListWithNulls share(ListBase list) {
        UntypedList untypedList = list.getUntypedList();
        int count = untypedList.length();
        ComplexValueListWithNulls typedList = new ComplexValueListWithNulls(count);
        boolean hasNulls = false;
        for (int i = 0; i < count; i++) {
            Object dataValue = untypedList.get(i);
            // The check accepts a ComplexValue or null; anything else is skipped and sets
            // hasNulls.
            if (Any_isNullable_data_ComplexValue.check(dataValue)) {
                typedList.add((ComplexValue)dataValue);
            } else {
                hasNulls = true;
            }
        }
        typedList.shareWith(list, hasNulls);
        return typedList;
    }
    /**
     * Returns the single and first item of this list.
     * @return complex value.
     */
    public final ComplexValue single() {
        return Any_asNullable_data_ComplexValue.cast(getUntypedList().single());
    }
    /**
     * Returns a subrange from the specified <code>from</code> index to the end of list.
     * @param from inclusive start index.
     * @return new ComplexValueListWithNulls copy.
     */
    public final ComplexValueListWithNulls slice(int from) {
        return slice(from, Integer.MAX_VALUE);
    }
    /**
     * Returns a subrange from the specified <code>from</code> index to the
     * <code>to</code> index, exclusive.
     * @param from inclusive start index.
     * @param to exclusive end index.
     * @return new ComplexValueListWithNulls copy.
     */
    public final ComplexValueListWithNulls slice(int from, int to) {
        UntypedList list = getUntypedList();
        int begin = list.startRange(from);
        int end = list.endRange(to);
        // Sized exactly to the copied range found by startRange and endRange.
        ComplexValueListWithNulls that = new ComplexValueListWithNulls(end - begin);
        that.getUntypedList().addRange(list, begin, end);
        return that;
    }
    /**
     * @exclude
     * Converts this typed ComplexValueListWithNulls into a generic List&lt;ComplexValue&gt;.
     * @return generic list of complex values.
     */
    public List<ComplexValue> toGeneric() {
        return new GenericList<ComplexValue>(this);
    }
}
