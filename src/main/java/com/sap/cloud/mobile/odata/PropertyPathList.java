package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Typed list of PropertyPath items over an untyped list.
 */
public class PropertyPathList extends ListBase implements Iterable<PropertyPath> {

    /**
     * Starts with room for 4 items, and grows as needed.
     */
    public PropertyPathList() {
        this(4);
    }

    public PropertyPathList(int initialLength) {
        super(initialLength);
    }

    /**
     * Appends an item to the end of this list.
     *
     * @param item The item to add.
     */
    public final void add(PropertyPath item) {
        getUntypedList().add(item);
    }

    /**
     * Converts other items and appends them to the end of this list.
     *
     * @param items The items to add.
     */
    public final void addAll(PropertyPathList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    /**
     * Same as {@link #add(PropertyPath)}, but returns this list.
     *
     * @param item The item to add.
     */
    public final PropertyPathList addThis(PropertyPath item) {
        this.add(item);
        return this;
    }

    /**
     * Returns a shallow copy of this list.
     */
    public final PropertyPathList copy() {
        return slice(0);
    }

    /**
     * Returns a new list that is limited to items for which the predicate evaluates to true.
     *
     * @param predicate A boolean expression to test against each item.
     */
    public final PropertyPathList filter(Function1<PropertyPath, Boolean> predicate) {
        int size = this.length();
        // Capacity capped at 4; an empty list gives a result with capacity 0.
        int capacity = size > 4 ? 4 : size;
        final PropertyPathList result = new PropertyPathList(capacity);
        // Length is read once, so the predicate must not change this list.
        for (int i = 0, len = length(); i < len; i++) {
            final PropertyPath item = this.get(i);
            if (predicate.call(item)) result.add(item);
        }
        return result;
    }

    /**
     * Returns the first item. An exception is raised if the list is empty.
     */
    public final PropertyPath first() {
        return Any_as_data_PropertyPath.cast(getUntypedList().first());
    }

    /**
     * Returns a read-only list containing shared elements from a native list.
     *
     * @param items The list to share.
     */
    public static PropertyPathList from(List<PropertyPath> items) {
        // Wraps the native list, then keeps only PropertyPath items.
        return share(new GenericList<>(items).toAnyList());
    }

    /**
     * Returns the item at the position in the list. An exception is raised if the position is outside the list bounds.
     *
     * @param index The position to obtain the item.
     */
    public final PropertyPath get(int index) {
        return Any_as_data_PropertyPath.cast(getUntypedList().get(index));
    }

    /**
     * Returns true if the list contains the item.
     *
     * @param item The item to find.
     */
    public final boolean includes(PropertyPath item) {
        return indexOf(item) != -1;
    }

    /**
     * Returns the index of the first occurrence of the item. Returns -1 if not found.
     *
     * @param match An item to find.
     */
    public final int indexOf(PropertyPath match) {
        return indexOf(match, 0);
    }

    /**
     * Returns the index of the first occurrence of the item, searching from startIndex. Returns -1 if not found.
     *
     * @param match An item to find.
     * @param startIndex Where to start the search.
     */
    public final int indexOf(PropertyPath match, int startIndex) {
        return getUntypedList().indexOf(match, startIndex);
    }

    /**
     * Converts the elements and inserts them into this list.
     *
     * @param index The position at which to insert the elements.
     * @param items The item to insert.
     */
    public final void insertAll(int index, PropertyPathList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    /**
     * Inserts the item at the position in the list. An exception is raised if the position is outside the list bounds
     *
     * @param index The position at which to insert the elements.
     * @param item The value to insert.
     */
    public final void insertAt(int index, PropertyPath item) {
        getUntypedList().insertAt(index, item);
    }

    /**
     * Get an iterator over this list.
     */
    @Override
    public Iterator<PropertyPath> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Returns the last item. An exception is raised if the list is empty.
     */
    public final PropertyPath last() {
        return Any_as_data_PropertyPath.cast(getUntypedList().last());
    }

    /**
     * Returns the index of the last occurrence of the item. Returns -1 if not found.
     *
     * @param match An item to find.
     */
    public final int lastIndexOf(PropertyPath match) {
        // Integer.MAX_VALUE starts the backward search at the last item after trimming.
        return lastIndexOf(match, Integer.MAX_VALUE);
    }

    /**
     * Returns the index of the last occurrence of the item, searching backwards from startIndex. Returns -1 if not found.
     *
     * @param match An item to find.
     * @param startIndex Where to start the search.
     */
    public final int lastIndexOf(PropertyPath match, int startIndex) {
        return getUntypedList().lastIndexOf(match, startIndex);
    }

    /**
     * Return a list of the items.
     *
     * @param items The list items.
     */
    public static PropertyPathList of(PropertyPath... items) {
        PropertyPathList result = new PropertyPathList(items.length);
        for (PropertyPath item : items)
            result.add(item);
        return result;
    }

    /**
     * Sets the value of an existing item in the list. An exception is raised if the position is outside the list bounds
     *
     * @param index The position of the item to set.
     * @param item The new value in the list.
     */
    public final void set(int index, PropertyPath item) {
        getUntypedList().set(index, item);
    }

    /**
     * Shares a list of this type using its implementation but with different types.
     *
     * @param source The list to share.
     */
    public static PropertyPathList share(ListBase source) {
        // Items that are not PropertyPath are left out of the result.
        UntypedList sourceItems = source.getUntypedList();
        int L = sourceItems.length();
        PropertyPathList result = new PropertyPathList(L);
        // Set when any item was skipped so shareWith knows the result cannot share the source's
        // storage.
        boolean copy = false;
        for (int i = 0; i < L; ++i) {
            Object item = sourceItems.get(i);
            if (item instanceof PropertyPath)
                result.add((PropertyPath)item);
            else
                copy = true;
        }
        // Must follow the loop so the final copy flag is passed.
        result.shareWith(source, copy);
        return result;
    }

    /**
     * Returns the only item. An exception is raised if the list has more than one element.
     */
    public final PropertyPath single() {
        return Any_as_data_PropertyPath.cast(getUntypedList().single());
    }

    /**
     * Returns a section of the list, from start (inclusive) to end (exclusive).
     * trimming is performed for numbers outside the list range.
     *
     * @param start Where to start (inclusive).
     */
    public final PropertyPathList slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }


    /**
     * Returns a section of the list, from start (inclusive) to end (exclusive).
     * trimming is performed for numbers outside the list range.
     *
     * @param start Where to start (inclusive).
     * @param end Where to stop (exclusive).
     */
    public final PropertyPathList slice(int start, int end) {
        UntypedList items = getUntypedList();
        // For a 3-item list, slice(-5, 10) trims to start 0 and end 3, giving numAdd 3.
        start = items.startRange(start);
        end = items.endRange(end);
        int numAdd = end - start;
        PropertyPathList result = new PropertyPathList(numAdd);
        result.getUntypedList().addRange(items, start, end);
        return result;
    }

    /**
     * Returns the content as a platform-specific list.
     */
    public List<PropertyPath> toGeneric() {
        return new GenericList<>(this);
    }

    /**
     * The shared empty instance, built with Integer.MIN_VALUE.
     */
    public final static PropertyPathList empty = new PropertyPathList(Integer.MIN_VALUE);
}
