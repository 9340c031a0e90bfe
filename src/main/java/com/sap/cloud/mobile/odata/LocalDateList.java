package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class LocalDateList extends ListBase implements Iterable<LocalDate> {
    /**
     * Construct an empty list with default capacity.
     */
    public LocalDateList() {
        this(4);
    }

    /**
     * Construct an empty list with specified capacity
     */
    public LocalDateList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Add an item at the end of the list.
     *
     * @param item item to add
     */
    public final void add(LocalDate item) {
        getUntypedList().add(item);
    }

    public final void addAll(LocalDateList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final LocalDateList addThis(LocalDate item) {
        add(item);
        return this;
    }

    /**
     * Make a shallow copy of this list.
     */
    public final LocalDateList copy() {
        return slice(0);
    }

    /**
     * Return a new list with only items that {@code predicate} returns {@code true} for.
     * @param predicate to test item
     */
    public final LocalDateList filter(Function1<LocalDate, Boolean>predicate) {
        int len = length();
        // Capacity is capped at 4 because the number of matches is not known in advance.
        int initialCapacity = len > 4 ? 4 : len;
        final LocalDateList result = new LocalDateList(initialCapacity);
        // The list is read with its current length, and matching items keep their original order.
        for (int i = 0, count = length(); i < count; ++i) {
            LocalDate item = get(i);
            if (predicate.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Return the first item of the list.
     *
     * @returns first item
     */
    public final LocalDate first() {
        return Any_as_data_LocalDate.cast(getUntypedList().first());
    }

    /**
     * Create data.List from generic List.
     */
    public static LocalDateList from(List<LocalDate> native_impl) {
        // The new typed list shares its items with the wrapped native list.
        return share(new GenericList<>(native_impl).toAnyList());
    }

    public final LocalDate get(int index) {
        return Any_as_data_LocalDate.cast(getUntypedList().get(index));
    }

    public final boolean includes(LocalDate item) {
        return indexOf(item) != -1;
    }

    /**
     * Get an iterator for this List.
     */
    public Iterator<LocalDate> iterator() {
        return toGeneric().iterator();
    }

    public final int indexOf(LocalDate item) {
        return indexOf(item, 0);
    }

    public final int indexOf(LocalDate item, int start) {
        return getUntypedList().indexOf(item, start);
    }

    public final void insertAll(int index, LocalDateList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final void insertAt(int index, LocalDate item) {
        getUntypedList().insertAt(index, item);
    }

    /**
     * Return the last item of the list.
     * @returns last item
     */
    public final LocalDate last() {
        return Any_as_data_LocalDate.cast(getUntypedList().last());
    }

    public final int lastIndexOf(LocalDate item) {
        // Passing the largest int as the start means the search covers the whole list.
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(LocalDate item, int start) {
        return getUntypedList().lastIndexOf(item, start);
    }

    /**
     * Basic List constructor.
     */
    public static LocalDateList of(LocalDate ... items) {
        LocalDateList result = new LocalDateList(items.length);
        for (LocalDate item : items) {
            result.add(item);
        }
        return result;
    }

    public final void set(int index, LocalDate item) {
        getUntypedList().set(index, item);
    }

    /**
     * Create a typed list sharing the items of {@code list}.
     */
    public static LocalDateList share(ListBase list) {
        UntypedList other = list.getUntypedList();
        int count = other.length();
        LocalDateList result = new LocalDateList(count);
        boolean hasNull = false;
        for (int i = 0; i < count; ++i) {
            Object item = other.get(i);
            // Anything that is not a LocalDate, such as null, is left out of the typed copy but is
            // recorded for shareWith.
            if (item instanceof LocalDate) {
                result.add((LocalDate)item);
            } else {
                hasNull = true;
            }
        }
        result.shareWith(list, hasNull);
        return result;
    }

    /**
     * Return the single item of the list.
     * @returns single item
     */
    public final LocalDate single() {
        return Any_as_data_LocalDate.cast(getUntypedList().single());
    }

    /**
     * Return a new, shallow-copied list containing a copy of a range of items beginning from {@code from}.
     *
     * @param from index of first item on copy
     */
    public final LocalDateList slice(int from) {
        return slice(from, Integer.MAX_VALUE);
    }

    /**
     * Return a new, shallow-copied list containing a copy of a range of items between
     * {@code inclusiveStart} and {@code exclusiveEnd}.
     *
     * @param inclusiveStart from inclusive
     * @param exclusiveEnd to exclusive
     */
    public final LocalDateList slice(int inclusiveStart, int exclusiveEnd) {
        UntypedList list = getUntypedList();
        // The requested bounds are first adjusted by the list's range helpers, so a too-large end
        // such as Integer.MAX_VALUE is usable.
        int start = list.startRange(inclusiveStart);
        int end = list.endRange(exclusiveEnd);
        final LocalDateList result = new LocalDateList(end - start);
        final UntypedList native_impl = result.getUntypedList();
        native_impl.addRange(list, start, end);
        return result;
    }

    @Override
    public ListBase toDynamic() {
        // Shares the items and tags them with the local date type so dynamic callers know the
        // element type.
        return DataValueList.share(this).withItemType(BasicType.LOCAL_DATE);
    }

    /**
     * Convert to generic List.
     * @returns generic List
     */
    public List<LocalDate> toGeneric() {
        return new GenericList(this);
    }

    // Constant
    public static final LocalDateList empty = new LocalDateList(Integer.MIN_VALUE);
}
