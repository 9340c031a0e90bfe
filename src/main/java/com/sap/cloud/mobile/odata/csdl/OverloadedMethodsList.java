/*
 * A typed list of DataMethodList values layered over the untyped list that ListBase holds. Every
 * accessor reads or writes that untyped list and casts results back through
 * Any_as_data_DataMethodList. copy, filter, slice and of build fresh lists by adding items one by
 * one. share and from also copy the matching items, then link the result to its source through
 * shareWith, reporting whether any source item was skipped. Iteration goes through the
 * java.util.List wrapper from toGeneric.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

class OverloadedMethodsList extends ListBase implements Iterable<DataMethodList> {
    /**
     * Value for initializing a <code>OverloadedMethodsList</code> constant.
     *
     * @see #OverloadedMethodsList(int)
     */
    public static final OverloadedMethodsList empty = new OverloadedMethodsList(Integer.MIN_VALUE);

    /**
     * The default starting length is 4.
     */
    public OverloadedMethodsList() {
        this(4);
    }

    /**
     * The length goes straight to ListBase. Callers in this file always add items after
     * construction, so here it serves as a starting capacity rather than a count of items.
     */
    public OverloadedMethodsList(int length) {
        super(length);
    }

    public final void add(final DataMethodList value) {
        getUntypedList().add(value);
    }

    /**
     * Appends the other list's items after the current ones, keeping their order.
     */
    public final void addAll(final OverloadedMethodsList array) {
        getUntypedList().addAll(array.getUntypedList());
    }

    public final OverloadedMethodsList addThis(final DataMethodList value) {
        add(value);
        return this;
    }

    /**
     * slice(0) runs to Integer.MAX_VALUE, so the new list covers every item from the start to the
     * end.
     */
    public final OverloadedMethodsList copy() {
        return slice(0);
    }

    /**
     * The starting capacity is capped at 4, so a 10-item source starts its result at 4. The test
     * is called once per item, in index order, and only items for which it returns true are kept.
     */
    public final OverloadedMethodsList filter(final Function1<DataMethodList, Boolean> test) {
        int startLength = length();
        int initialLength = (startLength <= 4) ? startLength : 4;
        OverloadedMethodsList result = new OverloadedMethodsList(initialLength);
        int length = length();

        for (int i = 0; i < length; i += 1) {
            DataMethodList value = get(i);
            if (test.call(value)) {
                result.add(value);
            }
        }

        return result;
    }

    /**
     * The behavior on an empty list comes from UntypedList.first; this method only casts what it
     * returns.
     */
    public final DataMethodList first() {
        return Any_as_data_DataMethodList.cast(getUntypedList().first());
    }

    /**
     * Wraps the standard list, turns it into an untyped list, and lets share copy and link it. Any
     * item that is not a DataMethodList is dropped and counted as a mismatch.
     */
    public static OverloadedMethodsList from(final List<DataMethodList> stdList) {
        GenericList<DataMethodList> wrapper = new GenericList<DataMethodList>(stdList);
        OverloadedMethodsList result = share(wrapper.toAnyList());
        return result;
    }

    public final DataMethodList get(final int index) {
        return Any_as_data_DataMethodList.cast(getUntypedList().get(index));
    }

    /**
     * indexOf reports -1 when the value is not found, so only that value means absent.
     */
    public final boolean includes(final DataMethodList sought) {
        return indexOf(sought) != -1;
    }

    public final int indexOf(final DataMethodList sought) {
        return indexOf(sought, 0);
    }

    public final int indexOf(final DataMethodList sought, final int startAt) {
        return getUntypedList().indexOf(sought, startAt);
    }

    public final void insertAll(final int index, final OverloadedMethodsList array) {
        getUntypedList().insertAll(index, array.getUntypedList());
    }

    public final void insertAt(final int index, final DataMethodList value) {
        getUntypedList().insertAt(index, value);
    }

    @Override
    public Iterator<DataMethodList> iterator() {
        return toGeneric().iterator();
    }

    public final DataMethodList last() {
        return Any_as_data_DataMethodList.cast(getUntypedList().last());
    }

    /**
     * Passing Integer.MAX_VALUE as startAt lets the backward search begin at the last item.
     */
    public final int lastIndexOf(final DataMethodList sought) {
        return lastIndexOf(sought, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(final DataMethodList sought, final int startAt) {
        return getUntypedList().lastIndexOf(sought, startAt);
    }

    /**
     * The capacity equals the argument count, and items are added in argument order.
     */
    public static OverloadedMethodsList of(final DataMethodList... values) {
        int length = values.length;
        OverloadedMethodsList result = new OverloadedMethodsList(length);

        for (DataMethodList value: values) {
            result.add(value);
        }

        return result;
    }

    public final void set(final int index, final DataMethodList value) {
        getUntypedList().set(index, value);
    }

    /**
     * Copies only the items that are DataMethodList instances. For a source of [m1, "x", m2], the
     * result holds m1 and m2 and hasMismatch is true. shareWith then links the result to the
     * source with that flag.
     */
    public static OverloadedMethodsList share(final ListBase array) {
        UntypedList list = array.getUntypedList();
        int length = list.length();
        OverloadedMethodsList result = new OverloadedMethodsList(length);
        boolean hasMismatch = false;

        for (int i = 0; i < length; i += 1) {
            Object item = list.get(i);
            if (item instanceof DataMethodList) {
                result.add((DataMethodList) (item));
            } else {
                hasMismatch = true;
            }
        }

        result.shareWith(array, hasMismatch);
        return result;
    }

    public final DataMethodList single() {
        return Any_as_data_DataMethodList.cast(getUntypedList().single());
    }

    public final OverloadedMethodsList slice(final int startAt) {
        return slice(startAt, Integer.MAX_VALUE);
    }

    /**
     * startRange and endRange turn the requested bounds into usable indexes. The result's length
     * is their difference, so a range of 2 to 4 yields the two items at indexes 2 and 3.
     */
    public final OverloadedMethodsList slice(final int startAt, final int endAt) {
        UntypedList source = getUntypedList();
        int actualStartAt = source.startRange(startAt);
        int endingIndex = source.endRange(endAt);
        int length = endingIndex - actualStartAt;
        OverloadedMethodsList result = new OverloadedMethodsList(length);
        result.getUntypedList().addRange(source, actualStartAt, endingIndex);
        return result;
    }

    /**
     * Wraps this list as a java.util.List; iterator() relies on it.
     */
    public List<DataMethodList> toGeneric() {
        return new GenericList<DataMethodList>(this);
    }
}
