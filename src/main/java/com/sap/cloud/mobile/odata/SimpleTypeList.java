package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Represents a list of simple types.
 */
@SuppressWarnings("WeakerAccess")
public class SimpleTypeList extends ListBase
    implements Iterable<SimpleType>
{
    /**
     * Construct an empty list.
     *
     * Equivalent to `new SimpleTypeList(4)`.
     */
    public SimpleTypeList()
    {
        // Four is only an initial capacity; the list still starts empty and grows as elements are
        // added.
        this(4);
    }

    /**
     * Construct an empty list with the specified capacity.
     *
     * @param capacity Specify the capacity of the list to pre-allocate.
     */
    public SimpleTypeList(int capacity)
    {
        super(capacity);
    }

    /**
     * Append an element to the end of the list.
     *
     * @param element The element to add to the end of the list.
     */
    public final void add(SimpleType element)
    {
        getUntypedList().add(element);
    }

    /**
     * Append all the elements of another list to the end of this list.
     *
     * @param other The other list whose elements are appended to this list.
     */
    public final void addAll(SimpleTypeList other)
    {
        // Only the elements present in other at the time of the call are appended; other itself is
        // left unchanged.
        getUntypedList().addAll(other.getUntypedList());
    }

    /**
     * Append an element to the end of the list and return this updated list.
     *
     * @param element The element to add to the end of the list.
     * @return this list so that further adds can be chained.
     */
    public final SimpleTypeList addThis(SimpleType element)
    {
        add(element);
        return this;
    }

    /**
     * Return a copy of the list.
     *
     * @return A new list with the same elements as `this` list.
     */
    public final SimpleTypeList copy()
    {
        // A slice from index 0 with the default end covers the whole list, so the copy holds the
        // same element references in the same order.
        return slice(0);
    }

    /**
     * Apply a filter test to all elements of the list and return the elements that pass the test.
     *
     * @param predicate A function that tests the element for inclusion in the returned list.
     * @return A new list containing only elements that passed the test.
     */
    public final SimpleTypeList filter(Function1<SimpleType, Boolean> predicate)
    {
        int capacity = length();
        // Capacity is capped at 4 because the number of elements that pass the predicate is
        // unknown; an empty source gives capacity 0 and a 100-element source gives 4.
        capacity = capacity > 4 ? 4 : capacity;
        SimpleTypeList result = new SimpleTypeList(capacity);
        // Count is read once before the loop, so the predicate sees exactly the elements present
        // at the start.
        int i = 0, count = length();
        SimpleType element;
        while (i < count) {
            element = this.get(i);
            // The predicate returns a boxed Boolean, so a null result fails when it is unboxed
            // here.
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
    public final SimpleType first()
    {
        // The untyped list decides what happens when the list is empty; this method only casts the
        // result.
        return Any_as_data_SimpleType.cast(this.getUntypedList().first());
    }

    /**
     * Construct a new list from the elements of a Java list.
     *
     * @param elements The elements of the new list.
     * @return A new list containing the elements of the specified list.
     */
    public static SimpleTypeList from(List<SimpleType> elements)
    {
        // Going through share keeps only the elements that are SimpleType instances, and marks the
        // result as shared when any other item was present.
        return share(new GenericList<>(elements).toAnyList());
    }

    /**
     * Get an element of the list.
     *
     * @param index The zero-based position of the element in the list.
     * @return the element at the specified position
     */
    public final SimpleType get(int index)
    {
        return Any_as_data_SimpleType.cast(this.getUntypedList().get(index));
    }

    @Override
    public Comparer getComparer()
    {
        // Sorting and comparing this list orders elements by name through the shared SortBy
        // comparer.
        return SortBy.singleton;
    }

    /**
     * Test if the list contains an element that is equal to the specified element.
     *
     * @param element The item to find in the list.
     * @return true if the element was found.
     */
    public final boolean includes(SimpleType element)
    {
        // Equality is whatever the untyped list's indexOf uses, so includes agrees with indexOf.
        return this.indexOf(element) != -1;
    }

    /**
     * Find the position of the first element in the list which is equal to the specified element.
     *
     * @param element The item to find in the list.
     * @return The index of the element that is equal to the given element or -1 if it was not found.
     */
    public final int indexOf(SimpleType element)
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
    public final int indexOf(SimpleType element, int offset)
    {
        return this.getUntypedList().indexOf(element, offset);
    }

    /**
     * Insert all the elements of another list into the list at the specified index position.
     *
     * @param index The index position before which to insert the new elements.
     * @param other The other list of elements to insert into the list.
     */
    public final void insertAll(int index, SimpleTypeList other)
    {
        getUntypedList().insertAll(index, other.getUntypedList());
    }

    /**
     * Insert the specified element into the list at the specified index position.
     *
     * @param index The index position before which to insert the new element.
     * @param element The new element to insert into the list.
     */
    public final void insertAt(int index, SimpleType element)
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
    public Iterator<SimpleType> iterator()
    {
        // Each call builds a new generic view over this list and iterates that view.
        return toGeneric().iterator();
    }

    /**
     * Get the last element of the list.
     *
     * @return The last element in the list.
     */
    public final SimpleType last()
    {
        return Any_as_data_SimpleType.cast(this.getUntypedList().last());
    }

    /**
     * Find the position of the last element in the list which is equal to the specified element.
     *
     * Iterates over the list from the end.
     *
     * @param element The item to find in the list.
     * @return The index of the element that is equal to the given element or -1 if it was not found.
     */
    public final int lastIndexOf(SimpleType element)
    {
        // Integer.MAX_VALUE stands for "start from the end"; the untyped list is expected to clamp
        // it to the last index.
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
    public final int lastIndexOf(SimpleType element, int start)
    {
        return this.getUntypedList().lastIndexOf(element, start);
    }

    /**
     * Construct a new list of simple types from the specified elements.
     *
     * @param elements The elements of the new list.
     * @return A new list containing the specified elements.
     */
    public static SimpleTypeList of(SimpleType... elements)
    {
        // The varargs length is known exactly, so capacity matches the final size.
        SimpleTypeList result = new SimpleTypeList(elements.length);
        for (SimpleType element : elements) {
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
    public final void set(int index, SimpleType element)
    {
        this.getUntypedList().set(index, element);
    }

    /**
     * Construct a new list that shares its contents with a list of simple types.
     *
     * @param elements The elements of the new list.
     * @return A new list containing the specified elements.
     */
    public static SimpleTypeList share(ListBase elements)
    {
        UntypedList elementsAsUntyped = elements.getUntypedList();
        int capacity = elementsAsUntyped.length();
        SimpleTypeList result = new SimpleTypeList(capacity);
        boolean shared = false;
        int i = 0;
        Object item;
        while (i < capacity) {
            item = elementsAsUntyped.get(i);
            // Items that are not SimpleType are skipped here rather than cast; shared records that
            // at least one was skipped.
            if (item instanceof SimpleType) {
                result.add((SimpleType)item);
            }
            else {
                shared = true;
            }
            i++;
        }
        // The shared flag is passed on so the new list can tell whether it holds every source item
        // or only the SimpleType subset.
        result.shareWith(elements, shared);
        return result;
    }

    /**
     * Get the only element of the list.
     *
     * @return The only element in the list.
     */
    public final SimpleType single()
    {
        // The untyped list decides what happens when the list does not hold exactly one element;
        // this method only casts the result.
        return Any_as_data_SimpleType.cast(this.getUntypedList().single());
    }

    /**
     * Return a new list with only the specified range of the elements of the list.
     *
     * @param start The index of the first element to include in the returned list.
     * @return A new list containing elements from `start` up to length of `list`.
     */
    public final SimpleTypeList slice(int start)
    {
        // Integer.MAX_VALUE means "to the end"; endRange clamps it to the list length.
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Return a new list with only the specified range of the elements of the list.
     *
     * @param start The index of the first element to include in the returned list.
     * @param end Index of one more than the last element to include in the returned list.
     * @return A new list containing elements from `start` up to, but not including, `end`.
     */
    public final SimpleTypeList slice(int start, int end)
    {
        UntypedList elements = this.getUntypedList();
        // Both bounds are normalised before the capacity is computed, so end - start is never
        // larger than the range actually copied.
        start = elements.startRange(start);
        end = elements.endRange(end);
        SimpleTypeList result = new SimpleTypeList(end - start);
        result.getUntypedList().addRange(elements, start, end);
        return result;
    }

    /**
     * Return a sorted copy of the list
     *
     * @return A new list containing sorted elements
     */
    public SimpleTypeList sorted()
    {
        // Sorting the copy leaves this list's order untouched.
        SimpleTypeList copy = copy();
        copy.sort();
        return copy;
    }

    /**
     * Returns a java.util.List view built over this list.
     */
    public List<SimpleType> toGeneric()
    {
        return new GenericList<>(this);
    }

    /**
     * 'Static' list used to hold empty list.
     */
    static public final SimpleTypeList empty = new SimpleTypeList(Integer.MIN_VALUE);

    /**
     * Orders simple types by name.
     */
    static class SortBy
        extends Comparer
    {
        @Override
        public int compare(Object x, Object y)
        {
            SimpleType a = Any_as_data_SimpleType.cast(x);
            SimpleType b = Any_as_data_SimpleType.cast(y);
            // Ordering is by name only, so two types with the same name compare as equal.
            return StringFunction.compareTo(a.getName(), b.getName());
        }

        public static final SortBy singleton = new SortBy();
    }
}
