/*
 * Keeps a typed list of EnumValue objects on top of ListBase's untyped list. It offers the same
 * accessor, copy, slice and share operations as EnumTypeList, each casting back through
 * Any_as_data_EnumValue. Its getComparer orders by the numeric value, not by name or string, and
 * sorted() sorts a fresh copy, leaving this list's order alone.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.LongOperator;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("all")
public class EnumValueList extends ListBase implements Iterable<EnumValue> {
    /**
     * One instance is shared by every caller, so anything added to it is seen wherever it is used.
     */
    public static final EnumValueList empty = new EnumValueList(Integer.MIN_VALUE);

    public EnumValueList() {
        this(4);
    }

    public EnumValueList(int capacity) {
        super(capacity);
    }

    public final void add(EnumValue value) {
        getUntypedList().add(value);
    }

    public final void addAll(EnumValueList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    public final EnumValueList addThis(EnumValue value) {
        add(value);
        return this;
    }

    public final EnumValueList copy() {
        return slice(0);
    }

    public final EnumValueList filter(Function1<EnumValue, Boolean> p) {
        int len = length();
        // The starting capacity is capped at 4, so a sparse match does not reserve the full source
        // size: 10 elements start the result at 4, 2 elements at 2.
        int initialCapacity = len > 4 ? 4 : len;
        EnumValueList result = new EnumValueList(initialCapacity);
        int l = length();

        for (int i = 0; i < l; i++) {
            EnumValue v = get(i);

            if (p.call(v)) {
                result.add(v);
            }
        }

        return result;
    }

    public final EnumValue first() {
        return Any_as_data_EnumValue.cast(getUntypedList().first());
    }

    /**
     * Wraps the java.util.List in GenericList, converts it with toAnyList and runs share, keeping
     * only the EnumValue instances.
     */
    public static EnumValueList from(List<EnumValue> input) {
        return share(new GenericList<EnumValue>(input).toAnyList());
    }

    public final EnumValue get(int index) {
        return Any_as_data_EnumValue.cast(getUntypedList().get(index));
    }

    @Override
    public Comparer getComparer() {
        // Orders by number through SortByValue, unlike EnumTypeList, which orders by name.
        return SortByValue.singleton;
    }

    public final boolean includes(EnumValue searchElement) {
        return indexOf(searchElement) != -1;
    }

    public final int indexOf(EnumValue searchElement) {
        return indexOf(searchElement, 0);
    }

    public final int indexOf(EnumValue searchElement, int fromIndex) {
        return getUntypedList().indexOf(searchElement, fromIndex);
    }

    public final void insertAll(int index, EnumValueList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    public final void insertAt(int index, EnumValue value) {
        getUntypedList().insertAt(index, value);
    }

    public Iterator<EnumValue> iterator() {
        return toGeneric().iterator();
    }

    public final EnumValue last() {
        return Any_as_data_EnumValue.cast(getUntypedList().last());
    }

    public final int lastIndexOf(EnumValue searchElement) {
        // The largest int as the starting index means no element lies past it, so the whole list
        // is searched.
        return lastIndexOf(searchElement, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(EnumValue searchElement, int fromIndex) {
        return getUntypedList().lastIndexOf(searchElement, fromIndex);
    }

    public static EnumValueList of(EnumValue... store) {
        EnumValueList result = new EnumValueList(store.length);

        for (EnumValue x: store) {
            result.add(x);
        }

        return result;
    }

    public final void set(int index, EnumValue value) {
        getUntypedList().set(index, value);
    }

    /**
     * Copies each EnumValue element of input, in order, into a new list sized to input's length.
     * Other elements are dropped and set sparse: four elements with two non-EnumValue give a
     * two-element list and sparse true. shareWith then receives input and the flag.
     */
    public static EnumValueList share(ListBase input) {
        UntypedList that = input.getUntypedList();
        int n = that.length();
        EnumValueList result = new EnumValueList(n);
        boolean sparse = false;

        for (int i = 0; i < n; i++) {
            Object v = that.get(i);

            if (v instanceof EnumValue) {
                result.add((EnumValue) v );
            } else {
                sparse = true;
            }
        }

        result.shareWith(input, sparse);
        return result;
    }

    public final EnumValue single() {
        return Any_as_data_EnumValue.cast(getUntypedList().single());
    }

    public final EnumValueList slice(int start) {
        // The largest int serves as end, so no index is past the end bound; copy() relies on
        // slice(0).
        return slice(start, Integer.MAX_VALUE);
    }

    public final EnumValueList slice(int start, int end) {
        UntypedList that = getUntypedList();
        // startRange and endRange turn the requested bounds into the first index and the limit,
        // and the result is sized limit - first, the count that addRange is given.
        int first = that.startRange(start);
        int limit = that.endRange(end);
        EnumValueList result = new EnumValueList(limit - first);
        result.getUntypedList().addRange(that, first, limit);
        return result;
    }

    public EnumValueList sorted() {
        // Sorts a fresh copy, so this list keeps its order.
        EnumValueList result = copy();
        result.sort();
        return result;
    }

    public List<EnumValue> toGeneric() {
        return new GenericList<EnumValue>(this);
    }

    static class SortByValue extends Comparer {
        public static final SortByValue singleton = new SortByValue();

        /**
         * Only longValue is compared, through LongOperator.compare, so strings and names play no
         * part in the order; both arguments first go through Any_as_data_EnumValue.cast.
         */
        public int compare(Object p1, Object p2) {
            EnumValue x1 = Any_as_data_EnumValue.cast(p1);
            EnumValue x2 = Any_as_data_EnumValue.cast(p2);
            return LongOperator.compare(x1.longValue(), x2.longValue());
        }
    }
}
