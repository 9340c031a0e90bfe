package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Represents a mutable list of GeographyValue values.
 */
public class GeographyValueList extends ListBase implements Iterable<GeographyValue> {

    /**
     * Constructs an empty list.
     */
    public GeographyValueList() {
        // The default capacity is 4.
        this(4);
    }

    /**
     * Constructs an empty list that has at least a specified capacity.
     * @param capacity the minimum capacity
     */
    public GeographyValueList(int capacity) {
        super(capacity);
    }

    /**
     * Appends an item at the end of this list.
     * @param value the item to add
     */
    public final void add(GeographyValue value) {
        getUntypedList().add(value);
    }

    /**
     * Appends the items in the specified list at the end of this list.
     * @param list the list that contains the items to add
     */
    public final void addAll(GeographyValueList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    /**
     * Appends an item at the end of this list.
     * @param value the item to add
     * @return this list is returned
     */
    public final GeographyValueList addThis(GeographyValue value) {
        add(value);
        return this;
    }

    /**
     * Gets a shallow copy of this list.
     */
    public final GeographyValueList copy() {
        // The copy is shallow: slicing from index 0 copies references to the same GeographyValue
        // items.
        return slice(0);
    }

    /**
     * Gets a new list that contains the items in this list for which a predicate returns true.
     * @param isIncluded called for each item to determine inclusion in the new list
     */
    public final GeographyValueList filter(Function1<GeographyValue, Boolean> isIncluded) {
        final int myLength = length();
        // The starting capacity is capped at 4 no matter how long the source is, since the
        // predicate may drop most items. For example, 100 items start the result at capacity 4.
        final int myCapacity = (myLength > 4) ? 4 : myLength;
        final GeographyValueList myResult = new GeographyValueList(myCapacity);
        // This is read again rather than reusing myLength, but it has the same value unless the
        // predicate changes this list.
        final int n = length();
        for (int i = 0; i < n; i += 1) {
            GeographyValue item = get(i);
            if (isIncluded.call(item))
                myResult.add(item);

        }
        return myResult;
    }

    /**
     * Gets the first item in this list.
     */
    public final GeographyValue first() {
        return Any_as_data_GeographyValue.cast(getUntypedList().first());
    }

    /**
     * Gets a new list that contains the same items as another list.
     * @param other the other list
     */
    public static GeographyValueList from(List<GeographyValue> other) {
        // Items are routed through share, which keeps only GeographyValue entries as typed items
        // and passes a flag for any others to shareWith.
        return share(new GenericList<>(other).<GeographyValue>toAnyList());
    }

    /**
     * Gets the item at a specified position.
     * @param index position of the item in this list
     */
    public final GeographyValue get(int index) {
        return Any_as_data_GeographyValue.cast(getUntypedList().get(index));
    }

    /**
     * Determines whether a value is contained in this list.
     * @param value the value
     * @return true is returned if the value is found; otherwise false
     */
    public final boolean includes(GeographyValue value) {
        return (indexOf(value) != -1);
    }

    /**
     * Determines the index of a value in this list.
     * @param value the value
     * @return the index of the value if found; otherwise -1
     */
    public final int indexOf(GeographyValue value) {
        return indexOf(value, 0);
    }

    /**
     * Determines the index of a value in this list at or beyond a specified start index.
     * @param value the value
     * @param start the start index
     * @return the index of the value if found; otherwise -1
     */
    public final int indexOf(GeographyValue value, int start) {
        return getUntypedList().indexOf(value, start);
    }

    /**
     * Inserts the items in a list at the specified position.
     * @param index position at which to insert the items
     * @param list the list that contains the items to insert
     */
    public final void insertAll(int index, GeographyValueList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    /**
     * Inserts the item at the specified position.
     * @param index position at which to insert the item
     * @param value the item to insert
     */
    public final void insertAt(int index, GeographyValue value) {
        getUntypedList().insertAt(index, value);
    }

    /**
     * Gets an iterator for the items in this list.
     */
    public Iterator<GeographyValue> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Gets the last item in this list.
     */
    public final GeographyValue last() {
        return Any_as_data_GeographyValue.cast(getUntypedList().last());
    }

    /**
     * Determines the last index of a value in this list.
     * @param value the value
     * @return the last index of the value if found; otherwise -1
     */
    public final int lastIndexOf(GeographyValue value) {
        // Integer.MAX_VALUE as the start means the search runs from the end of the list.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    /**
     * Determines the last index of a value in this list at or before a specified start index.
     * @param value the value
     * @param start the start index
     * @return the last index of the value if found; otherwise -1
     */
    public final int lastIndexOf(GeographyValue value, int start) {
        return getUntypedList().lastIndexOf(value, start);
    }

    /**
     * Gets a new list that contains the specified items.
     * @param items the items
     */
    public static GeographyValueList of(GeographyValue... items) {
        final GeographyValueList myResult = new GeographyValueList(items.length);
        for (GeographyValue item : items) {
            myResult.add(item);
        }
        return myResult;
    }

    /**
     * Replaces the item at a specified position.
     * @param index position of the item in this list
     * @param value the new item
     */
    public final void set(int index, GeographyValue value) {
        getUntypedList().set(index, value);
    }

    /**
     * Gets a new list that contains the same items as in a full list.
     * @param full the full list
     */
    public static GeographyValueList share(ListBase full) {
        final UntypedList list = full.getUntypedList();
        final int count = list.length();
        GeographyValueList myResult = new GeographyValueList(count);
        boolean badItem = false;
        for (int j = 0; j < count; j += 1) {
            Object anyItem = list.get(j);
            // A non-GeographyValue item is left out of the typed list and only sets badItem. The
            // flag is then handed to shareWith, along with the full list.
            if (anyItem instanceof GeographyValue)
                myResult.add((GeographyValue)anyItem);
            else
                badItem = true;
        }
        myResult.shareWith(full, badItem);
        return myResult;
    }

    /**
     * Gets the only item contained in this list.
     */
    public final GeographyValue single() {
        return Any_as_data_GeographyValue.cast(getUntypedList().single());
    }

    /**
     * Gets a new list that contains all of the items in this list from a start index to the end.
     * @param start the start index
     */
    public final GeographyValueList slice(int start) {
        // Integer.MAX_VALUE as the end means up to the end of the list, after endRange adjusts it.
        return this.slice(start, Integer.MAX_VALUE);
    }

    /**
     * Gets a new list that contains the items in this list between start and end indexes.
     * @param start the start index
     * @param end past the end index
     */
    public final GeographyValueList slice(int start, int end) {
        final UntypedList list = getUntypedList();
        // startRange and endRange turn the requested bounds into the actual range; the capacity is
        // e - s. For example, slice(2) on 5 items copies indexes 2 to 4, which is 3 items.
        final int s = list.startRange(start);
        final int e = list.endRange(end);
        GeographyValueList myResult = new GeographyValueList(e - s);
        myResult.getUntypedList().addRange(list, s, e);
        return myResult;
    }

    /**
     * Gets a new list in which the specific type of items is GeographyValue.
     */
    @Override
    public ListBase toDynamic() {
        return DataValueList.share(this).withItemType(BasicType.GEOGRAPHY_VALUE);
    }

    /**
     * Gets a new generic list backed by this list.
     */
    public List<GeographyValue> toGeneric() {
        return new GenericList<>(this);
    }

    /**
     * Gets a new empty list.
     */
    public final static GeographyValueList empty = new GeographyValueList(Integer.MIN_VALUE);

}
