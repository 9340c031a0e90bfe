package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Strongly typed list for holding primitive {@code int} values.
 *
 */
public class IntList extends ListBase implements Iterable<Integer>
{
    /**
     * Construct an empty list sized to hold a small number of values.
     */
    public IntList()
    {
        // Four slots covers the common case of a short list without growing.
        this(4);
    }

    /**
     * Construct an empty list with specified initial capacity.
     *
     * @param size  Initial capacity.
     */
    public IntList(final int size)
    {
        super(size);
    }


    /**
     * Add a value to this list.
     *
     * @param value  the value to add
     */
    public final void add(final int value)
    {
        // Each int is boxed as an IntValue because the untyped list holds only objects.
        getUntypedList().add(IntValue.of(value));
    }


    /**
     * Append all values from another list to this one.
     * <p>
     * If the {@code other} list is the same OData type, the items are
     * copied by reference. Otherwise each item is copied by value.
     *
     * @param other  the list of values to append to this one
     */
    public final void addAll(IntList other)
    {
        // Items are taken from the other list's backing store; if that store holds non-IntValue
        // items, later reads through get fail with CastException.
        getUntypedList().addAll(other.getUntypedList());
    }


    /**
     * Add a value to this list, and return the list.
     * <p>
     * This convenience method is useful for
     * building collections in a chain of method calls.
     * <p>
     * This is equivalent to calling {@link #add(int value)}, and
     * then returning the list.
     *
     * @param value  The value to append.
     *
     * @return This list, to allow method call chaining.
     */
    public final IntList addThis(final int value)
    {
        add(value);
        return this;
    }


    /**
     * Get a new copy of this list with the same element values.
     *
     * @return  A newly allocated list of values.
     */
    public final IntList copy()
    {
        // Slicing from 0 copies every element into new backing storage, so the copy can be changed
        // without affecting this list.
        return slice(0);
    }


    /**
     * Get a list of all values in this list that satisfy a predicate.
     *
     * @param pred  A predicate (function returning Boolean-valued result).
     *
     * @return  A newly allocated list containing all values from this
     *          list that satisfy the predicate.
     */
    public final IntList filter(Function1<Integer, Boolean> pred)
    {
        final int n = length();

        // Capacity is capped at 4 because the number of matches is unknown; 1000 items still start
        // the result at 4.
        final int initialCapacity = ( n > 4 ? 4 : n );
        final IntList result = new IntList(initialCapacity);

        for ( int i = 0; i < n; ++i ) {
            // Each element is unboxed first, so the predicate gets an autoboxed Integer, not an
            // IntValue.
            final int e = get(i);
            // A predicate that returns null makes the unboxing of its Boolean throw.
            if (pred.call(e)) {
                result.add(e);
            }
        }
        return result;
    }


    /**
     * Return the first value in the list.
     *
     * @return  The first value.
     *
     * @throws java.lang.IndexOutOfBoundsException
     *          If List is empty.
     */
    public final int first()
    {
        // unwrap throws CastException if the first slot holds something other than an IntValue.
        return IntValue.unwrap(getUntypedList().first());
    }


    /**
     * Get a new list holding a snapshot copy of all values in a generic list.
     *
     * @param list  Any list of values, whose order is maintained.
     *
     * @return      Reference to new list of OData values,
     *              which reflects value equality of the source list
     *              but is not the same mutable list object.
     */
    public static IntList from(List<Integer> list)
    {
        // The Integer list is converted into IntValue items so that share can keep them.
        GenericList.OfInt values = new GenericList.OfInt(list);
        return share( values.toAnyList() );
    }


    /**
     * Read a specified value from the list.
     *
     * @param   index  Index of the required value (0-based).
     *
     * @return the value at the specified index.
     */
    public final int get(final int index)
    {
        // A slot holding anything other than an IntValue raises CastException here.
        return IntValue.unwrap(getUntypedList().get(index));
    }


    /**
     * Determine if this list contains an occurrence of a specified
     * value.
     * <p>
     * Equality of values in the list is their value equality.
     *
     * @param value The value to test for.
     *
     * @return true if the list contains one or more equal values,
     *         otherwise false.
     */
    public final boolean includes(int value)
    {
        // The match depends on IntValue.equals, which compares the unboxed ints.
        return indexOf(value) != -1;
    }


    /**
     * Return the index of the first occurrence of the specified
     * element, or -1 if not found.
     * <p>
     * Equality of values in the list is their value equality.
     *
     * @param value The value to search for.
     *
     * @return the 0-based index of the first array element whose value
     *         was equal to the specified item, or -1 if this item
     *         does not occur as a value in the array.
     */
    public final int indexOf(int value)
    {
        return indexOf(value, 0);
    }


    /**
     * Return the index of the first occurrence of the specified
     * element, or -1 if not found.  Only elements at or beyond
     * the specified startIndex are considered.
     * <p>
     * Equality of values in the list is their value equality.
     *
     * @param value The value to test for.
     * @param startIndex  The 0-based index at which to begin searching.
     *
     * @return the 0-based index of the first array element starting at
     *         startIndex whose value is equal to the specified item, or
     *         -1 if this item does not occur as a value in the array.
     */
    public final int indexOf (int value, int startIndex)
    {
        // The probe is boxed to an IntValue so that it matches stored items by value equality.
        return getUntypedList().indexOf( IntValue.of(value), startIndex );
    }


    /**
     * Insert all values from another list at a specified position,
     * increasing the count.
     * <p>
     * If the {@code other} list is the same OData type, the items are
     * copied by reference. Otherwise each item is copied by value.
     *
     * @param index The 0-based index of the item position.
     * @param other The list of values to be inserted.
     *
     * @see #addAll
     */
    public final void insertAll(int index, IntList other)
    {
        // Items of other are placed at index and everything from index onward moves up by other's
        // length.
        getUntypedList().insertAll(index, other.getUntypedList());
    }


    /**
     * Insert a value at a specified position, increasing the count.
     *
     * @param index The 0-based index of the item position.
     * @param value The value to be inserted.
     */
    public final void insertAt(int index, int value)
    {
        // The value is boxed before insertion so that every slot holds an IntValue.
        getUntypedList().insertAt(index,IntValue.of(value));
    }


    /**
     * Return an iterator to traverse all elements in the array.
     *
     * @return  An Iterator that provides access to every item
     *          in the array.
     */
    public Iterator<Integer> iterator()
    {
        // Iterator values are autoboxed Integer objects produced by the generic view.
        return toGeneric().iterator();
    }


    /**
     * Return the last value in the list.
     *
     * @return  The last value.
     *
     * @throws java.lang.IndexOutOfBoundsException
     *          If List is empty.
     */
    public final int last()
    {
        // An empty list fails inside the untyped last(); a foreign item fails in unwrap.
        return IntValue.unwrap(getUntypedList().last());
    }


    /**
     * Return the index of the last occurrence of the specified
     * element, or -1 if not found.
     * <p>
     * Equality of values in the list is their value equality.
     *
     * @param value The value to search for.
     *
     * @return the 0-based index of the last array element whose value
     *         was equal to the specified item, or -1 if this item
     *         does not occur as a value in the array.
     */
    public final int lastIndexOf(int value)
    {
        // Integer.MAX_VALUE stands for "search from the end" and depends on the untyped list
        // clamping it.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }


    /**
     * Return the index of the last occurrence of the specified
     * element, or -1 if not found.
     * Only elements at or below startIndex are considered.
     * <p>
     * Equality of values in the list is their value equality.
     *
     * @param value The value to test for.
     * @param startIndex  The 0-based index at which to begin searching.
     *
     * @return the 0-based index of the last array element starting at
     *         startIndex whose value is equal to the specified item, or
     *         -1 if this item does not occur as a value in the array.
     */
    public final int lastIndexOf(int value, int startIndex)
    {
        // The probe is boxed like in indexOf, so equality is by int value.
        return getUntypedList().lastIndexOf( IntValue.of(value), startIndex );
    }


    /**
     * Create a list of specific values.
     * <p>
     * This is equivalent to constructing a list and using
     * {@link #addThis} for each successive item.
     *
     * @param values The list of values to be added in iteration order.
     *
     * @see #addAll
     */
    public static IntList of(int... values)
    {
        // Capacity equals the argument count; of() with no arguments gives an empty list.
        final IntList result = new IntList(values.length);
        for ( int value : values ) {
            result.add(value);
        }
        return result;
    }


    /**
     * Write a value to a specified position in the list.
     *
     * @param index   Index of the required value (0-based).
     * @param value  New value for element.
     */
    public final void set(int index, int value)
    {
        // The slot is replaced with a new boxed value; the length is unchanged.
        getUntypedList().set(index, IntValue.of(value));
    }


    /**
     * Get this list as a shared list of values.
     * <p>
     * This is analogous to the from method in that the returned list
     * shares individual items, but not that data structure.
     * Items of other types are not copied into the returned list.
     * <p>
     * This operation is not intended for direct use by developers using the
     * Mobile Data SDK.
     *
     * @param list  A generic untyped list of values that is immutable or
     *              will not be changed.
     *
     * @return  A list of values that shares data items with {@code list}.
     */
    public static IntList share(ListBase list)
    {
        UntypedList in = list.getUntypedList();

        final int n = in.length();

        // Sized to the source length, which is the upper bound when every item is an IntValue.
        IntList result = new IntList(n);

        boolean hasForeignValues = false;

        for ( int i = 0; i < n; ++i ) {
            Object value = in.get(i);

            // Only IntValue items are kept; values of other types, even numeric ones, are dropped
            // and flagged.
            if (value instanceof IntValue) {
                // The value is unboxed and boxed again, so the result holds new IntValue objects,
                // not the source's own.
                result.add(IntValue.unwrap(value));
            }
            else {
                hasForeignValues = true;
            }
        }
        // Called after the loop so that the foreign flag reflects every item.
        result.shareWith(list, hasForeignValues);
        return result;
    }


    /**
     * Return the single value in the list.
     * <p>
     * A list should have only a single value only when an optional value
     * is represented by an {@code IntList} instead of a null reference.
     *
     * @return  The single value.
     */
    public final int single()
    {
        // Relies on the untyped single() to reject lists whose length is not one.
        return IntValue.unwrap(getUntypedList().single());
    }


    /**
     * Extract a subrange of this list, including values starting
     * at the {@code startIndex} up to but not including the
     * {@code endIndex}.
     * <p>
     * Inidices are clamped to valid values, and no exception is raised for index
     * values that are out of range.
     *
     * @param startIndex    start index of range to extract.
     * @param endIndex      one-past end index of range to extract.
     *
     * @return              An array of values from this collection
     *                      between with {@code index >= startIndex}
     *                      and {@code index < endIndex}.
     */
    public final IntList slice(int startIndex, int endIndex)
    {
        final UntypedList list = getUntypedList();

        // Indices are clamped: with 3 items, slice(1, 10) becomes start 1 and limit 3, so size is
        // 2.
        final int start = list.startRange(startIndex);
        final int limit = list.endRange(endIndex);
        final int size = limit - start;

        final IntList result = new IntList(size);
        result.getUntypedList().addRange(list,start,limit);

        return result;
    }


    /**
     * Extract the tail of this list, including values starting
     * from {@code startIndex} to the end.
     * <p>
     * Inidices are clamped to valid values, and no exception is raised for index
     * values that are out of range.
     *
     * @param startIndex    start index of range to extract.
     *
     * @return              An array of items from this collection,
     *                      starting from the start index.
     */
    public final IntList slice(int startIndex)
    {
        return slice(startIndex, Integer.MAX_VALUE);
    }


    /**
     * Return a sorted copy of this list.
     *
     * @return A newly allocated list containing the same values, but in
     *          ascending order.
     */
    public IntList sorted()
    {
        // The list is sorted in a copy, so the receiver keeps its order.
        IntList result = copy();
        result.sort();
        return result;
    }


    /**
     * Return this list as a dynamic list of values.
     * <p>
     * This is a conversion to a {@code DataValueList}, which is a kind of list
     * whose values may vary in type.
     * <p>
     * The item type of the returned list is {@code BasicType.INT}.
     *
     * @return A new list of values.
     */
    public ListBase toDynamic()
    {
        // The item type is set to INT so the dynamic list still records its element type.
        return DataValueList.share(this). withItemType(BasicType.INT);
    }


    /**
     * Return a list of values in this list as a generic list of values.
     * <p>
     * Values of the generic list are represented by
     * {@code Integer} objects rather than ints.
     *
     * @return A new generic list that calls upon this list
     *         to add and get elements.
     */
    public List<Integer> toGeneric()
    {
        // Ints appear as Integer objects in the generic view, which reads through to this list.
        return new GenericList.OfInt(this);
    }


    /**
     * Convert this list to a set of distinct values.
     * <p>
     * Elements are copied in iteration order. Duplicate elements encountered
     * later in the iteration sequence are ignored.
     *
     * @return  A new set of distinct values.
     */
    public IntSet toSet()
    {
        // Sized to the list length, which is the upper bound on the number of distinct values.
        IntSet result = new IntSet(length());
        for (int i = 0, n = length(); i < n; ++i) {
            // Adding the same value again does nothing, so duplicates collapse to one entry.
            result.add(get(i));
        }
        return result;
    }


// ======================================================================
// -- INTERNALS
// ======================================================================

    public static final IntList empty = new IntList(Integer.MIN_VALUE);
} // end of class
