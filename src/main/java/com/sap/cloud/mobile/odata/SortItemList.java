package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Represents a sequence of sort items.
 */
@SuppressWarnings("WeakerAccess")
public class SortItemList extends ListBase
    implements Iterable<SortItem>
{
    /**
     * Construct an empty list.
     *
     * Equivalent to `new SortItemList(4)`.
     */
    public SortItemList()
    {
        // Four is only an initial capacity; the list still starts empty.
        this(4);
    }

    /**
     * Construct an empty list with the specified capacity.
     *
     * @param capacity Specify the capacity of the list to pre-allocate.
     */
    public SortItemList(int capacity)
    {
        super(capacity);
    }

    /**
     * Append an element to the end of the list.
     *
     * @param element The element to add to the end of the list.
     */
    public final void add(SortItem element)
    {
        getUntypedList().add(element);
    }

    /**
     * Append all the elements of another list to the end of this list.
     *
     * @param other The other list whose elements are appended to this list.
     */
    public final void addAll(SortItemList other)
    {
        getUntypedList().addAll(other.getUntypedList());
    }

    /**
     * Append an element to the end of the list and return this updated list.
     *
     * @param element The element to add to the end of the list.
     * @return this list so that further adds can be chained.
     */
    public final SortItemList addThis(SortItem element)
    {
        add(element);
        return this;
    }

    /**
     * Return a copy of the list.
     *
     * @return A new list with the same elements as `this` list.
     */
    public final SortItemList copy()
    {
        // A slice from index 0 to the default end copies the whole list, keeping the same element
        // references.
        return slice(0);
    }

    /**
     * Apply a filter test to all elements of the list and return the elements that pass the test.
     *
     * @param predicate A function that tests the element for inclusion in the returned list.
     * @return A new list containing only elements that passed the test.
     */
    public final SortItemList filter(Function1<SortItem, Boolean> predicate)
    {
        int capacity = length();
        // Capacity is capped at 4 since the number of matches is unknown; an empty source gives
        // capacity 0.
        capacity = capacity > 4 ? 4 : capacity;
        SortItemList result = new SortItemList(capacity);
        // Count is read once, so the predicate sees only the elements present at the start.
        int i = 0, count = length();
        SortItem element;
        while (i < count) {
            element = this.get(i);
            if (predicate.call(element)) {
                result.add(element);
            }
            i++;
        }
        return result;
    }

    /**
     * Get the first element of the list.
     *
     * @return The first element in the list.
     */
    public final SortItem first()
    {
        return Any_as_data_SortItem.cast(this.getUntypedList().first());
    }

    /**
     * Construct a new list from the elements of a Java list.
     *
     * @param elements The elements of the new list.
     * @return A new list containing the elements of the specified list.
     */
    public static SortItemList from(List<SortItem> elements)
    {
        // Going through share keeps only the items that are SortItem instances.
        return share(new GenericList<SortItem>(elements).toAnyList());
    }

    /**
     * Get an element of the list.
     *
     * @param index The zero-based position of the element in the list.
     * @return the element at the specified position
     */
    public final SortItem get(int index)
    {
        return Any_as_data_SortItem.cast(this.getUntypedList().get(index));
    }

    /**
     * Test if the list contains an element that is equal to the specified element.
     *
     * @param element The item to find in the list.
     * @return true if the element was found.
     */
    public final boolean includes(SortItem element)
    {
        return this.indexOf(element) != -1;
    }

    /**
     * Find the position of the first element in the list which is equal to the specified element.
     *
     * @param element The item to find in the list.
     * @return The index of the element that is equal to the given element or -1 if it was not found.
     */
    public final int indexOf(SortItem element)
    {
        return this.indexOf(element, 0);
    }

    /**
     * Find the position of the first element in the list which is equal to the specified element.
     *
     * Starts looking at the element at index position `offset`.
     *
     * @param element The item to find in the list.
     * @param offset The zero-based position in the list to start looking.
     * @return The index of the element that is equal to the given element or -1 if it was not found.
     */
    public final int indexOf(SortItem element, int offset)
    {
        return this.getUntypedList().indexOf(element, offset);
    }

    /**
     * Insert all the elements of another list into the list at the specified index position.
     *
     * @param index The index position before which to insert the new elements.
     * @param other The other list of elements to insert into the list.
     */
    public final void insertAll(int index, SortItemList other)
    {
        getUntypedList().insertAll(index, other.getUntypedList());
    }

    /**
     * Insert the specified element into the list at the specified index position.
     *
     * @param index The index position before which to insert the new element.
     * @param element The new element to insert into the list.
     */
    public final void insertAt(int index, SortItem element)
    {
        this.getUntypedList().insertAt(index, element);
    }

    /**
     * Get an iterator for all the elements in the list.
     *
     * Allows direct iteration using the Java for-each syntax.
     *
     * @return an iterator over the list
     */
    @Override
    public Iterator<SortItem> iterator()
    {
        return toGeneric().iterator();
    }

    /**
     * Get the last element of the list.
     *
     * @return The last element in the list.
     */
    public final SortItem last()
    {
        return Any_as_data_SortItem.cast(this.getUntypedList().last());
    }

    /**
     * Find the position of the last element in the list which is equal to the specified element.
     *
     * Iterates over the list from the end.
     *
     * @param element The item to find in the list.
     * @return The index of the element that is equal to the given element or -1 if it was not found.
     */
    public final int lastIndexOf(SortItem element)
    {
        // Integer.MAX_VALUE stands for "search from the end".
        return this.lastIndexOf(element, Integer.MAX_VALUE);
    }

    /**
     * Find the position of the last element in the list which is equal to the specified element.
     *
     * Iterates over the list from the end.
     * Starting with the element at index position `start`.
     *
     * @param element The item to find in the list.
     * @param start The zero-based position in the list to start looking.
     * @return The index of the element that is equal to the given element or -1 if it was not found.
     */
    public final int lastIndexOf(SortItem element, int start)
    {
        return this.getUntypedList().lastIndexOf(element, start);
    }

    /**
     * Construct a new list from the specified elements.
     *
     * @param elements The elements of the new list.
     * @return A new list containing the specified elements.
     */
    public static SortItemList of(SortItem... elements)
    {
        SortItemList result = new SortItemList(elements.length);
        for (SortItem element : elements) {
            result.add(element);
        }
        return result;
    }

    /**
     * Replace the element at the specified index position with a new element.
     *
     * @param index The zero-based position of the element in the list.
     * @param element The new element value for the specified index position.
     */
    public final void set(int index, SortItem element)
    {
        this.getUntypedList().set(index, element);
    }

    /**
     * Construct a new list that shares its contents with another list.
     *
     * @param elements The elements of the new list.
     * @return A new list containing the specified elements.
     */
    public static SortItemList share(ListBase elements)
    {
        UntypedList elementsAsUntyped = elements.getUntypedList();
        int capacity = elementsAsUntyped.length();
        SortItemList result = new SortItemList(capacity);
        boolean shared = false;
        int i = 0;
        Object item;
        while (i < capacity) {
            item = elementsAsUntyped.get(i);
            // Items that are not SortItem are skipped; shared records that at least one was
            // skipped.
            if (item instanceof SortItem) {
                result.add((SortItem)item);
            }
            else {
                shared = true;
            }
            i++;
        }
        // The flag lets the new list tell whether it holds every source item or only the SortItem
        // subset.
        result.shareWith(elements, shared);
        return result;
    }

    /**
     * Get the only element of the list.
     *
     * @return The only element in the list.
     */
    public final SortItem single()
    {
        return Any_as_data_SortItem.cast(this.getUntypedList().single());
    }

    /**
     * Return a new list with only the specified range of the elements of the list.
     *
     * @param start The index of the first element to include in the returned list.
     * @return A new list containing elements from `start` up to length of `list`.
     */
    public final SortItemList slice(int start)
    {
        // Integer.MAX_VALUE means "to the end"; endRange clamps it.
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Return a new list with only the specified range of the elements of the list.
     *
     * @param start The index of the first element to include in the returned list.
     * @param end Index of one more than the last element to include in the returned list.
     * @return A new list containing elements from `start` up to, but not including, `end`.
     */
    public final SortItemList slice(int start, int end)
    {
        UntypedList elements = this.getUntypedList();
        start = elements.startRange(start);
        // Both bounds are normalised before use, so end - start is the exact number of elements
        // copied.
        end = elements.endRange(end);
        SortItemList result = new SortItemList(end - start);
        result.getUntypedList().addRange(elements, start, end);
        return result;
    }

    public List<SortItem> toGeneric()
    {
        return new GenericList<>(this);
    }

    /**
     * 'Static' list used to hold empty list.
     */
    public static final SortItemList empty = new SortItemList(Integer.MIN_VALUE);
}
