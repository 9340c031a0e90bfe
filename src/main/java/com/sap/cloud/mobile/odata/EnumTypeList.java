/*
 * Keeps a typed list of EnumType objects on top of ListBase's untyped list. Each accessor reads or
 * writes getUntypedList() and casts elements back with Any_as_data_EnumType. copy, slice, filter
 * and sorted each build a new EnumTypeList and fill it, so adding to, removing from or reordering
 * the result leaves this list's own sequence alone. share and from build a list out of any
 * ListBase or java.util.List. getComparer supplies an ordering by EnumType.getName.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("all")
public class EnumTypeList extends ListBase implements Iterable<EnumType> {
    /**
     * One instance is shared by every caller, so anything added to it is seen wherever it is used.
     */
    public static final EnumTypeList empty = new EnumTypeList(Integer.MIN_VALUE);

    public EnumTypeList() {
        this(4);
    }

    public EnumTypeList(int capacity) {
        super(capacity);
    }

    public final void add(EnumType value) {
        getUntypedList().add(value);
    }

    public final void addAll(EnumTypeList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    public final EnumTypeList addThis(EnumType value) {
        add(value);
        return this;
    }

    public final EnumTypeList copy() {
        return slice(0);
    }

    public final EnumTypeList filter(Function1<EnumType, Boolean> p) {
        int len = length();
        // The starting capacity is capped at 4, so a filter that keeps little does not reserve
        // room for the whole source: a 10-element list starts its result at 4, a 2-element list at
        // 2.
        int initialCapacity = len > 4 ? 4 : len;
        EnumTypeList result = new EnumTypeList(initialCapacity);
        int l = length();

        for (int i = 0; i < l; i++) {
            EnumType v = get(i);

            if (p.call(v)) {
                result.add(v);
            }
        }

        return result;
    }

    public final EnumType first() {
        return Any_as_data_EnumType.cast(getUntypedList().first());
    }

    /**
     * Wraps the java.util.List in GenericList and converts it with toAnyList, then runs share,
     * which keeps only the elements that are EnumType instances.
     */
    public static EnumTypeList from(List<EnumType> input) {
        return share(new GenericList<EnumType>(input).toAnyList());
    }

    public final EnumType get(int index) {
        return Any_as_data_EnumType.cast(getUntypedList().get(index));
    }

    @Override
    public Comparer getComparer() {
        return SortBy.singleton;
    }

    public final boolean includes(EnumType searchElement) {
        return indexOf(searchElement) != -1;
    }

    public final int indexOf(EnumType searchElement) {
        return indexOf(searchElement, 0);
    }

    public final int indexOf(EnumType searchElement, int fromIndex) {
        return getUntypedList().indexOf(searchElement, fromIndex);
    }

    public final void insertAll(int index, EnumTypeList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    public final void insertAt(int index, EnumType value) {
        getUntypedList().insertAt(index, value);
    }

    public Iterator<EnumType> iterator() {
        return toGeneric().iterator();
    }

    public final EnumType last() {
        return Any_as_data_EnumType.cast(getUntypedList().last());
    }

    public final int lastIndexOf(EnumType searchElement) {
        // Passes the largest int as the starting index, so no element lies past it and the search
        // covers the whole list.
        return lastIndexOf(searchElement, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(EnumType searchElement, int fromIndex) {
        return getUntypedList().lastIndexOf(searchElement, fromIndex);
    }

    public static EnumTypeList of(EnumType... store) {
        EnumTypeList result = new EnumTypeList(store.length);

        for (EnumType x: store) {
            result.add(x);
        }

        return result;
    }

    public final void set(int index, EnumType value) {
        getUntypedList().set(index, value);
    }

    /**
     * Copies each EnumType element of input, in order, into a new list sized to input's length.
     * Any other element is left out and sets sparse: three elements with one non-EnumType give a
     * two-element list and sparse true. shareWith then receives input and that flag.
     */
    public static EnumTypeList share(ListBase input) {
        UntypedList that = input.getUntypedList();
        int n = that.length();
        EnumTypeList result = new EnumTypeList(n);
        boolean sparse = false;

        for (int i = 0; i < n; i++) {
            Object v = that.get(i);

            if (v instanceof EnumType) {
                result.add((EnumType) v );
            } else {
                sparse = true;
            }
        }

        result.shareWith(input, sparse);
        return result;
    }

    public final EnumType single() {
        return Any_as_data_EnumType.cast(getUntypedList().single());
    }

    public final EnumTypeList slice(int start) {
        // The largest int serves as end, so no index is past the end bound; copy() relies on
        // slice(0).
        return slice(start, Integer.MAX_VALUE);
    }

    public final EnumTypeList slice(int start, int end) {
        UntypedList that = getUntypedList();
        // startRange and endRange turn the requested bounds into the first index and the limit,
        // and the result is sized limit - first, the number of elements addRange is given.
        int first = that.startRange(start);
        int limit = that.endRange(end);
        EnumTypeList result = new EnumTypeList(limit - first);
        result.getUntypedList().addRange(that, first, limit);
        return result;
    }

    public EnumTypeList sorted() {
        // Sorts a fresh copy, so this list keeps its order.
        EnumTypeList result = copy();
        result.sort();
        return result;
    }

    public List<EnumType> toGeneric() {
        return new GenericList<EnumType>(this);
    }

    /**
     * Orders elements by getName using StringFunction.compareTo; both arguments first go through
     * Any_as_data_EnumType.cast.
     */
    static class SortBy extends Comparer {
        public static final SortBy singleton = new SortBy();

        public int compare(Object p1, Object p2) {
            EnumType x1 = Any_as_data_EnumType.cast(p1);
            EnumType x2 = Any_as_data_EnumType.cast(p2);
            return StringFunction.compareTo(x1.getName(), x2.getName());
        }
    }
}
