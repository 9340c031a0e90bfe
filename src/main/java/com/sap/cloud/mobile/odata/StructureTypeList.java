package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A typed list of structure types over an untyped list; its default sort order is by type name.
 */
public class StructureTypeList extends ListBase implements Iterable<StructureType> {

    public StructureTypeList()
    {
        // Default initial capacity of four items.
        this(4);
    }

    public StructureTypeList(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Adds item to the list.
     *
     * @param item The item.
     */
    public final void add(StructureType item) {
        getUntypedList().add(item);
    }

    /**
     * Adds items to this list.
     *
     * @param list The list of items.
     */
    public final void addAll(StructureTypeList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    /**
     * Adds item to the list and returns this list.
     *
     * @param item The item.
     * @return This list
     */
    public final StructureTypeList addThis(StructureType item) {
        add(item);
        return this;
    }

    /**
     * Returns a copy of this list.
     *
     * @return The copy.
     */
    public final StructureTypeList copy() {
        // Copies by slicing from index zero to the end, so the copy is a new list and later
        // changes to either do not affect the other.
        return slice(0);
    }

    /**
     * Returns a list of items that when calling the predicate is true.
     *
     * @param predicate The predicate.
     * @return The list.
     */
    public final StructureTypeList filter(Function1<StructureType, Boolean> predicate) {
        // Capacity is capped at four because the number of matches is unknown; the list grows as
        // items are added.
        int initialCapacity = length();
        if (initialCapacity > 4)
            initialCapacity = 4;
        StructureTypeList newList = new StructureTypeList(initialCapacity);
        int countItems = length();
        for (int i = 0; i < countItems; ++i) {
            StructureType item = get(i);
            if (predicate.call(item))
                newList.add(item);
        }
        return newList;
    }

    /**
     * Gets the first item in this list.
     *
     * @return The item.
     */
    public final StructureType first() {
        return Any_as_data_StructureType.cast(getUntypedList().first());
    }

    /**
     * Returns a List converted to a StructureTypeList.
     *
     * @param list The List.
     * @return The StructureTypeList.
     */
    public static StructureTypeList from(List<StructureType> list) {
        // The result shares storage with the converted list rather than copying it into a separate
        // store.
        return share(new GenericList<StructureType>(list).toAnyList());
    }

    /**
     * Gets the item at index.
     *
     * @param index The index.
     * @return The item.
     * @throws ListIndexException if index out of bounds.
     */
    public final StructureType get(int index) {
        return Any_as_data_StructureType.cast(getUntypedList().get(index));
    }

    /**
     * Returns the untyped list comparer for items.
     *
     * @return The comparer.
     */
    @Override
    public Comparer getComparer() {
        // Sorting compares names with getName, which gives the qualified name, so types from
        // different namespaces sort by namespace first.
        return SortBy.singleton;
    }

    /**
     * Returns true if this list contains an equal item else false.
     *
     * @param item The item.
     * @return The item is included.
     */
    public final boolean includes(StructureType item) {
        return indexOf(item) != -1;
    }

    /**
     * Returns the index of an equal item in this list or -1 if not found.
     *
     * @param item The item.
     * @return The index.
     */
    public final int indexOf(StructureType item) {
        return indexOf(item, 0);
    }

    /**
     * Returns the index of an equal item in this list starting from start index or -1 if not found.
     *
     * @param item The item.
     * @param start The start index.
     * @return The index.
     */
    public final int indexOf(StructureType item, int start) {
        return getUntypedList().indexOf(item, start);
    }

    /**
     * Inserts items at index.
     *
     * @param index The start of insertion.
     * @param list The list of items.
     * @throws ListIndexException if index out of bounds.
     */
    public final void insertAll(int index, StructureTypeList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    /**
     * Inserts item at index.
     *
     * @param index The insertion index.
     * @param item The item.
     * @throws ListIndexException if index out of bounds.
     */
    public final void insertAt(int index, StructureType item) {
        getUntypedList().insertAt(index, item);
    }

    // interface Iterable

    /**
     * Returns an iterator over the items from first to last.
     *
     * @return The iterator.
     */
    public Iterator<StructureType> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Gets the last item in this list.
     *
     * @return The item.
     */
    public final StructureType last() {
        return Any_as_data_StructureType.cast(getUntypedList().last());
    }

    /**
     * Returns the last index of an equal item in this list or -1 if not found.
     *
     * @param item The item.
     * @return The last index.
     */
    public final int lastIndexOf(StructureType item) {
        // Integer.MAX_VALUE as start means the search begins at the last item.
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    /**
     * Returns the last index of an equal item in this list starting from start index or -1 if not found.
     *
     * @param item The item.
     * @param start The start index.
     * @return The last index.
     */
    public final int lastIndexOf(StructureType item, int start) {
        return getUntypedList().lastIndexOf(item, start);
    }

    /**
     * Creates a new StructureTypeList from a variable number of StructureType items.
     *
     * @param items The items
     * @return The new list
     */
    public static StructureTypeList of(StructureType... items) {
        StructureTypeList list = new StructureTypeList(items.length);
        int limit = items.length;
        for (int i = 0; i < limit; ++i) {
            list.add(items[i]);
        }
        return list;
    }

    /**
     * Sets item at index to value.
     *
     * @param index The index.
     * @param item The item.
     * @throws ListIndexException if index out of bounds.
     */
    public final void set(int index, StructureType item) {
        getUntypedList().set(index, item);
    }

    /**
     * Returns a StructureTypeList that shares with an untyped list so mutations to either one are reflected in both.
     *
     * @param list The list to share with.
     * @return The StructureTypeList.
     */
    public static StructureTypeList share(ListBase list) {
        UntypedList untypedList = list.getUntypedList();
        int countItems = untypedList.length();
        StructureTypeList typedList = new StructureTypeList(countItems);
        // Items that are not structure types are left out of the typed view, and the foreign flag
        // is passed on so sharing can account for them.
        boolean foreign = false;
        for (int i = 0; i < countItems; ++i) {
            Object item = untypedList.get(i);
            if (item instanceof StructureType)
                typedList.add((StructureType)item);
            else
                foreign = true;
        }
        typedList.shareWith(list, foreign);
        return typedList;
    }

    /**
     * Gets the single item in this list.
     *
     * @return The item.
     * @throws UndefinedException if this list is empty
     * @throws UnsupportedException if the number of items is not 1
     */
    public final StructureType single() {
        return Any_as_data_StructureType.cast(getUntypedList().single());
    }

    /**
     * Returns a subranged list starting from start index.
     *
     * @param start The start index.
     * @return The sub-ranged list.
     */
    public final StructureTypeList slice(int start) {
        // This implementation is replicated in EntryList.
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Returns a subranged list starting from start index and ending before end index.
     *
     * @param start The start index.
     * @param end The end index.
     * @return The sub-ranged list.
     */
    public final StructureTypeList slice(int start, int end) {
        // This implementation is replicated in EntryList.
        UntypedList untypedList = getUntypedList();
        // Start and end are clamped by the untyped list, so an end of Integer.MAX_VALUE means the
        // end of the list.
        start = untypedList.startRange(start);
        end = untypedList.endRange(end);
        StructureTypeList subList = new StructureTypeList(end - start);
        subList.getUntypedList().addRange(untypedList, start, end);
        return subList;
    }

    /**
     * Returns a copy of this list and then sorts it.
     *
     * @return The copy.
     */
    public StructureTypeList sorted() {
        // Sorts a copy so this list keeps its order.
        StructureTypeList copy = copy();
        copy.sort();
        return copy;
    }

    /**
     * Returns this list as a generic List.
     *
     * @return The List.
     */
    public List<StructureType> toGeneric() {
        return new GenericList<StructureType>(this);
    }

    /**
     * The shared empty list is built with Integer.MIN_VALUE as capacity, the value the base list
     * takes as its marker for the empty instance.
     */
    public static final StructureTypeList empty = new StructureTypeList(Integer.MIN_VALUE);

    static class SortBy extends Comparer {
        protected SortBy ()
        {
            super ();
        }

        public int compare(Object left, Object right) {
            StructureType l = Any_as_data_StructureType.cast(left);
            StructureType r = Any_as_data_StructureType.cast(right);
            return StringFunction.compareTo(l.getName(), r.getName());
        }

        public static final SortBy singleton = new SortBy ();
    }
}
