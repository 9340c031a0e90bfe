package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed view over a ListBase whose untyped storage holds ShortValue wrappers; every accessor wraps
 * on the way in and unwraps on the way out, so a foreign item in storage makes get, first, last
 * and single throw a cast error.
 */
public class ShortList extends ListBase implements Iterable<Short> {
    /**
     * Construct an empty list
     */
    public ShortList() {
        super(4);
    }

    /**
     * Construct an empty list
     *
     * @param capacity initial list capacity
     */
    public ShortList(int capacity) {
        super(capacity);
    }

    /**
     * Add a short to the list
     *
     * @param item item to add to list
     */
    public final void add(short item) {
        getUntypedList().add(ShortValue.of(item));
    }

    /**
     * Append a list to this list
     *
     * @param list list to be appended
     */
    public final void addAll(ShortList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    /**
     * Add an item to the list.
     *
     * @param item item to add to list
     *
     * @return this list
     */
    public final ShortList addThis(short item) {
        add(item);
        return this;
    }

    /**
     * A slice from 0 to the end, so the result is a separate list and later adds or sets on either
     * list do not affect the other.
     */
    public final ShortList copy() {
        return slice(0);
    }

    /**
     * Create list of values conforming to function
     *
     * @param fn  callback function returning values to be added to new list
     *
     * @return new list of values that cause function to return true
     */
    public final ShortList filter(Function1<Short, Boolean> fn) {
        // Capacity is capped at 4 because the number of matches is unknown; for a 1000-item list
        // this reserves 4 slots, and for a 2-item list only 2.
        ShortList dst = new ShortList(Math.min(length(), 4));

        for (int i = 0, n = length(); i < n; i += 1) {
            short item = this.get(i);

            if (fn.call(item)) {
                dst.add(item);
            }
        }
        return dst;
    }

    /**
     * Return first item in list
     *
     * @return first item in list
     */
    public final short first() {
        return ShortValue.unwrap(getUntypedList().first());
    }

    /**
     * Return list containing items held in a java.util.List.
     *
     * @param list java list containing items to convert
     *
     * @return list holding list items
     */
    public static ShortList from(java.util.List<Short> list) {
        // Wraps the java list and then shares its untyped form, so any item that is not a
        // ShortValue is dropped from the result and the share is flagged as having foreign items.
        return ShortList.share(new GenericList.OfShort(list).toAnyList());
    }

    /**
     * Return item from specified position
     *
     * @param index position in list of item to return
     *
     * @return item at specified position
     */
    public final short get(int index) {
        return ShortValue.unwrap(getUntypedList().get(index));
    }

    /**
     * Return true if list contains specified item
     *
     * @param item item to look for
     *
     * @return true if list contains item
     */
    public final boolean includes(short item) {
        return indexOf(item) != -1;
    }

    /**
     * Return position of first item in list, or -1 if item not found
     *
     * @param item item to look for
     *
     * @return position of first item in list, or -1
     */
    public final int indexOf(short item) {
        return indexOf(item, 0);
    }

    /**
     * Return position of first item in list, or -1 if item not found
     *
     * @param item item to look for
     * @param from position in list to start at
     *
     * @return position of first item in list, or -1
     */
    public final int indexOf(short item, int from) {
        return getUntypedList().indexOf(ShortValue.of(item), from);
    }

    /**
     * Insert entire list at position
     *
     * @param index position in list to insert item
     * @param list  list containing items to insert
     */
    public final void insertAll(int index, ShortList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    /**
     * Insert item at position
     *
     * @param index position in list to insert item
     * @param item  item to insert into list
     */
    public final void insertAt(int index, short item) {
        getUntypedList().insertAt(index, ShortValue.of(item));
    }

    /**
     * Iterates through the java.util.List adapter, so every element is boxed to Short as it is
     * read.
     */
    @Override
    public Iterator<Short> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Return last item in list
     *
     * @return last item in list
     */
    public final short last() {
        return ShortValue.unwrap(getUntypedList().last());
    }

    /**
     * Return position of last item in list, or -1 if item not found
     *
     * @param item item to look for
     *
     * @return position of last item in list, or -1
     */
    public final int lastIndexOf(short item) {
        // Integer.MAX_VALUE as the start position means the backward search covers the whole list.
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    /**
     * Return position of last item in list, or -1 if item not found
     *
     * @param item item to look for
     * @param from position in list to search back from
     *
     * @return position of last item in list, or -1
     */
    public final int lastIndexOf(short item, int from) {
        return getUntypedList().lastIndexOf(ShortValue.of(item), from);
    }

    /**
     * Return list containing given items.
     *
     * @param items items to be held in list
     *
     * @return list holding items
     */
    public static ShortList of(short ... items) {
        // Capacity equals the argument count, so no growth is needed while the items are added; an
        // empty argument list gives an empty list.
        ShortList ret = new ShortList(items.length);

        for (short item: items) {
            ret.add(item);
        }
        return ret;
    }

    /**
     * Set item at specified position.
     *
     * @param index position to set in list
     * @param item  item to place at position
     */
    public final void set(int index, short item) {
        getUntypedList().set(index, ShortValue.of(item));
    }

    /**
     * Return list containing the {@link ShortValue} items of the specified list, sharing it with that list.
     *
     * @param list list to share
     *
     * @return a {@link ShortList} instance
     */
    public static ShortList share(ListBase list) {
        // Copies only the ShortValue items into the new list, skipping others and recording that
        // some were skipped, and then links the result to the source through shareWith with that
        // flag.
        UntypedList src = list.getUntypedList();
        int n = src.length();
        ShortList ret = new ShortList(n);
        boolean hasForeignItems = false;

        for (int i = 0; i < n; i += 1) {
            Object o = src.get(i);

            if (o instanceof ShortValue) {
                ret.add(ShortValue.unwrap(o));
            } else {
                hasForeignItems = true;
            }
        }
        ret.shareWith(list, hasForeignItems);
        return ret;
    }

    /**
     * Return single item in list.
     *
     * @return single item in list
     */
    public final short single() {
        return ShortValue.unwrap(getUntypedList().single());
    }

    /**
     * Return a list of items starting from a specified position.
     *
     * @param start position in this list where slice will start
     *
     * @return list containing items starting from given index to end of list.
     */
    public final ShortList slice(int start) {
        // Integer.MAX_VALUE is passed as the end and clamped by endRange, so the slice runs to the
        // end of the list.
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Return a list of items starting from a specified position.
     *
     * @param start position in this list where slice will start
     * @param to    position +1 in this list where slice will stop.
     *
     * @return list containing items given position between start (inclusive) and to (exclusive)
     */
    public final ShortList slice(int start, int to) {
        UntypedList src = getUntypedList();
        // startRange and endRange turn the requested bounds into positions inside the list, so j -
        // i is the size of the new list and also its initial capacity.
        int i = src.startRange(start);
        int j = src.endRange(to);
        ShortList dst = new ShortList(j - i);

        dst.getUntypedList().addRange(src, i, j);
        return dst;
    }

    /**
     * Return a new list containing this list's items sorted in ascending order
     *
     * @return a new list with the items in sorted order
     */
    public ShortList sorted() {
        // Sorts a copy so this list keeps its original order.
        ShortList ret = copy();

        ret.sort();
        return ret;
    }

    @Override
    public ListBase toDynamic() {
        // Shares this list's storage as a DataValueList tagged with the SHORT item type.
        return DataValueList.share(this).withItemType(BasicType.SHORT);
    }

    /**
     * Return wrapper that adapts {@link ShortList} to {@link java.util.List}<{@link Short}>.
     *
     * @return wrapper adapting this list to the {@link java.util.List} interface
     */
    public java.util.List<Short> toGeneric() {
        return new GenericList.OfShort(this);
    }

    /**
     * The only list built from Integer.MIN_VALUE as its capacity; how ListBase handles that
     * capacity is decided there, not here.
     */
    public static final ShortList empty = new ShortList(Integer.MIN_VALUE);

}
