/*
 * Keeps an ordered, typed list of DataMetric items on top of the untyped list that ListBase holds.
 * Each typed accessor delegates to getUntypedList() and casts results back through cast. copy,
 * slice, filter, of and share always build a new DataMetricList, while add, set and the insert
 * methods change this list in place. getComparer supplies SortByMetric, which orders items by
 * metric and then by component, and iterator walks the GenericList view made by toGeneric.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A list of {@link DataMetric} items.
 */
public class DataMetricList extends ListBase implements Iterable<DataMetric> {

    /**
     * The default starting capacity is 4.
     */
    public DataMetricList() {
        this(4);
    }

    public DataMetricList(final int capacity) {
        super(capacity);
    }

    public final void add(final DataMetric item) {
        getUntypedList().add(item);
    }

    public final void addAll(final DataMetricList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    public final DataMetricList addThis(final DataMetric item) {
        add(item);
        return this;
    }

    /**
     * A full copy is slice(0), which takes the items from index 0 up to the end that endRange
     * resolves for Integer.MAX_VALUE.
     */
    public final DataMetricList copy() {
        return slice(0);
    }

    /**
     * The starting capacity is capped at 4, so a list of 10 items starts the result at capacity 4
     * and a list of 2 at capacity 2. The predicate is called once per item in index order, and
     * kept items stay in their original order.
     */
    public final DataMetricList filter(final Function1<DataMetric, Boolean> predicate) {
        final int length = length();
        final int capacity = length > 4 ? 4 : length;
        final DataMetricList newList = new DataMetricList(capacity);
        final int last = length();

        for (int i = 0; i < last; i++) {
            final DataMetric it = get(i);

            if (predicate.call(it)) {
                newList.add(it);
            }
        }

        return newList;
    }

    public final DataMetric first() {
        return cast(getUntypedList().first());
    }

    /**
     * Wraps a java.util.List, turns it into a ListBase through toAnyList and hands it to share,
     * which drops any element that is not a DataMetric.
     */
    public static DataMetricList from(final List<DataMetric> list) {
        return share(new GenericList<>(list).toAnyList());
    }

    public final DataMetric get(final int index) {
        return cast(getUntypedList().get(index));
    }

    @Override
    public Comparer getComparer() {
        return SortByMetric.singleton;
    }

    public final boolean includes(final DataMetric item) {
        // indexOf reports -1 for no match, so any other value means the item is present.
        return indexOf(item) != -1;
    }

    public final int indexOf(final DataMetric item) {
        return indexOf(item, 0);
    }

    public final int indexOf(final DataMetric item, final int from) {
        return getUntypedList().indexOf(item, from);
    }

    public final void insertAll(final int index, final DataMetricList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    public final void insertAt(final int index, final DataMetric item) {
        getUntypedList().insertAt(index, item);
    }

    @Override
    public Iterator<DataMetric> iterator() {
        return toGeneric().iterator();
    }

    public final DataMetric last() {
        return cast(getUntypedList().last());
    }

    public final int lastIndexOf(final DataMetric item) {
        // Passes Integer.MAX_VALUE as the starting position and leaves UntypedList.lastIndexOf to
        // bound it to the list.
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(final DataMetric item, final int from) {
        return getUntypedList().lastIndexOf(item, from);
    }

    /**
     * Sizes the list to the exact argument count and adds the values in order, so a call with no
     * arguments yields an empty list of capacity 0.
     */
    public static DataMetricList of(final DataMetric... values) {
        final int length = values.length;
        final DataMetricList newList = new DataMetricList(length);

        for (int i = 0; i < length; i++) {
            final DataMetric it = values[i];
            newList.add(it);
        }

        return newList;
    }

    public final void set(final int index, final DataMetric item) {
        getUntypedList().set(index, item);
    }

    /**
     * Builds a typed copy of any ListBase by adding only its DataMetric elements. A null or any
     * other element is skipped and sets sharing to true, and shareWith then receives the source
     * list with that flag.
     */
    public static DataMetricList share(final ListBase list) {
        final UntypedList src = list.getUntypedList();
        final int last = src.length();
        final DataMetricList newList = new DataMetricList(last);
        boolean sharing = false;

        for (int i = 0; i < last; i++) {
            final Object obj = src.get(i);
            if (obj instanceof DataMetric) {
                final DataMetric it = (DataMetric) obj;
                newList.add(it);
            } else {
                sharing = true;
            }
        }

        newList.shareWith(list, sharing);
        return newList;
    }

    public final DataMetric single() {
        return cast(getUntypedList().single());
    }

    public final DataMetricList slice(final int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * startRange and endRange turn the requested bounds into indices in src before the capacity
     * last - first is computed and that range is copied with addRange.
     */
    public final DataMetricList slice(final int start, final int end) {
        final UntypedList src = getUntypedList();
        final int first = src.startRange(start);
        final int last = src.endRange(end);
        final DataMetricList newList = new DataMetricList(last - first);
        newList.getUntypedList().addRange(src, first, last);
        return newList;
    }

    public List<DataMetric> toGeneric() {
        return new GenericList<>(this);
    }

    /**
     * Orders DataMetric values by getMetric text and uses getComponent only on a tie. For example,
     * two items with metric "a" and components "x" and "y" are ordered as "x" against "y".
     */
    static class SortByMetric extends Comparer {
        public static final SortByMetric singleton = new SortByMetric();

        @Override
        public int compare(final Object a, final Object b) {
            final DataMetric r1 = cast(a);
            final DataMetric r2 = cast(b);
            int r = StringFunction.compareTo(r1.getMetric(), r2.getMetric());
            if (r == 0) {
                r = StringFunction.compareTo(r1.getComponent(), r2.getComponent());
            }
            return r;
        }
    }

    /**
     * This shared empty list is built with the Integer.MIN_VALUE capacity sentinel that ListBase
     * receives.
     */
    public static final DataMetricList empty = new DataMetricList(Integer.MIN_VALUE);

    private static DataMetric cast(final Object o) {
        return Any_as_data_DataMetric.cast(o);
    }
}
