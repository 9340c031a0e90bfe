package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Strongly typed list of {@link InjectedSQLException} objects.
 *
 */
class InjectedSQLExceptionList extends ListBase implements Iterable<InjectedSQLException>
{
    /**
     * Construct an empty list sized to hold a small number of values.
     */
    public InjectedSQLExceptionList()
    {
        // Four slots covers the common case of a short list without growing, and an empty list
        // needs no larger allocation.
        this(4);
    }

    /**
     * Construct an empty list with specified initial capacity.
     *
     * @param size  Initial capacity.
     */
    public InjectedSQLExceptionList(final int size)
    {
        super(size);
    }


    /**
     * Add a value to this list.
     *
     * @param value  the value to add
     */
    public final void add(InjectedSQLException value)
    {
        // The exception object is stored as is, with no wrapping, so get and first can cast it
        // straight back.
        getUntypedList().add(value);
    }


    /**
     * Append all values from another list to this one.
     * <p>
     * If the {@code other} list is the same OData type, the items are
     * copied by reference. Otherwise each item is copied by value.
     *
     * @param other  the list of values to append to this one
     */
    public final void addAll(InjectedSQLExceptionList other)
    {
        // Reads other's backing list directly, so passing this list as other appends its own
        // contents to itself.
        getUntypedList().addAll(other.getUntypedList());
    }


    /**
     * Add a value to this list, and return the list.
     * <p>
     * This convenience method is useful for
     * building collections in a chain of method calls.
     * <p>
     * This is equivalent to calling {@link #add(InjectedSQLException value)}, and
     * then returning the list.
     *
     * @param value  The value to append.
     *
     * @return This list, to allow method call chaining.
     */
    public final InjectedSQLExceptionList addThis(InjectedSQLException value)
    {
        add(value);
        return this;
    }


    /**
     * Get a new copy of this list with the same element values.
     *
     * @return  A newly allocated list of values.
     */
    public final InjectedSQLExceptionList copy()
    {
        // Slicing from 0 to the clamped end copies every element into a new backing list, so later
        // edits to the copy leave this list unchanged.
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
    public final InjectedSQLExceptionList filter(Function1<InjectedSQLException, Boolean> pred)
    {
        final int n = length();

        // Capacity is capped at 4 because the number of matches is unknown; a list of 1000 items
        // starts the result at 4 and grows only as matches are added.
        final int initialCapacity = ( n > 4 ? 4 : n );
        final InjectedSQLExceptionList result = new InjectedSQLExceptionList(initialCapacity);

        for ( int i = 0; i < n; ++i ) {
            final InjectedSQLException e = get(i);
            // The predicate returns a Boolean that is unboxed here, so a predicate that returns
            // null throws instead of skipping the item.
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
    public final InjectedSQLException first()
    {
        // The cast runs after the untyped lookup, so an empty list fails in first() before any
        // cast is attempted.
        return Any_as_data_InjectedSQLException.cast (getUntypedList().first());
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
    public static InjectedSQLExceptionList from(List<InjectedSQLException> list)
    {
        // The input is wrapped so its items can be turned into an untyped list, and share then
        // builds a new list from them, so later changes to the caller's list do not show here.
        GenericList<InjectedSQLException> values = new GenericList<InjectedSQLException>(list);
        return share( values.toAnyList() );
    }


    /**
     * Read a specified value from the list.
     *
     * @param   index  Index of the required value (0-based).
     *
     * @return the value at the specified index.
     */
    public final InjectedSQLException get(int index)
    {
        // A slot holding an object of another type fails here in the cast, not when the value was
        // stored.
        return Any_as_data_InjectedSQLException.cast (getUntypedList().get(index));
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
    public final boolean includes(InjectedSQLException value)
    {
        // Equality is decided by the untyped list's indexOf, so a match depends on the element
        // type's own equals.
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
    public final int indexOf(InjectedSQLException value)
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
    public final int indexOf (InjectedSQLException value, int startIndex)
    {
        // The exception is passed unwrapped because the list stores these objects directly.
        return getUntypedList().indexOf(value, startIndex);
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
    public final void insertAll(int index, InjectedSQLExceptionList other)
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
    public final void insertAt(int index, InjectedSQLException value)
    {
        getUntypedList().insertAt(index, value);
    }


    /**
     * Return an iterator to traverse all elements in the array.
     *
     * @return  An Iterator that provides access to every item
     *          in the array.
     */
    public Iterator<InjectedSQLException> iterator()
    {
        // Iteration goes through a generic view that reads this list, so changing the list while
        // iterating affects what the iterator sees.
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
    public final InjectedSQLException last()
    {
        // Works like first(): an empty list fails in the untyped last() before the cast runs.
        return Any_as_data_InjectedSQLException.cast (getUntypedList().last());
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
    public final int lastIndexOf(InjectedSQLException value)
    {
        // Integer.MAX_VALUE stands for "search from the end"; the untyped list is relied on to
        // clamp it to the last valid index.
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
    public final int lastIndexOf(InjectedSQLException value, int startIndex)
    {
        // Exceptions are stored unwrapped, so the value is passed on as is.
        return getUntypedList().lastIndexOf(value, startIndex);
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
    public static InjectedSQLExceptionList of(InjectedSQLException... values)
    {
        // Sized to the exact argument count, so building from varargs never regrows; zero
        // arguments give an empty list with zero capacity.
        final InjectedSQLExceptionList result = new InjectedSQLExceptionList(values.length);
        for ( InjectedSQLException value : values ) {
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
    public final void set(int index, InjectedSQLException value)
    {
        // Replaces the slot in place; the length is unchanged.
        getUntypedList().set(index, value);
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
    public static InjectedSQLExceptionList share(ListBase list)
    {
        // The source's backing list is read directly; the caller promises it will not change while
        // it is shared.
        UntypedList in = list.getUntypedList();

        final int n = in.length();

        // Sized to the source length, which is the upper bound when every item matches the type.
        InjectedSQLExceptionList result = new InjectedSQLExceptionList(n);

        boolean hasForeignValues = false;

        for ( int i = 0; i < n; ++i ) {
            Object value = in.get(i);

            // Only real exception objects are kept; any other item is dropped from the result
            // instead of raising an error.
            if (value instanceof InjectedSQLException) {
                result.add((InjectedSQLException) value);
            }
            else {
                // Records that some items were skipped, so shareWith knows the result is not a
                // full mirror of the source.
                hasForeignValues = true;
            }
        }
        // Called after the copy loop so that the foreign flag covers every item.
        result.shareWith(list, hasForeignValues);
        return result;
    }


    /**
     * Return the single value in the list.
     * <p>
     * A list should have only a single value only when an optional value
     * is represented by an {@code InjectedSQLExceptionList} instead of a null reference.
     *
     * @return  The single value.
     */
    public final InjectedSQLException single()
    {
        return Any_as_data_InjectedSQLException.cast (getUntypedList().single());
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
    public final InjectedSQLExceptionList slice(int startIndex, int endIndex)
    {
        // Indices are clamped before the range is copied: with 5 items, slice(-2, 99) becomes
        // start 0 and limit 5, so size is 5.
        final UntypedList list = getUntypedList();

        final int start = list.startRange(startIndex);
        final int limit = list.endRange(endIndex);
        final int size = limit - start;

        // size is limit minus start, which is the exact number of items addRange will copy.
        final InjectedSQLExceptionList result = new InjectedSQLExceptionList(size);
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
    public final InjectedSQLExceptionList slice(int startIndex)
    {
        // MAX_VALUE is clamped by endRange to the list length, giving every item from startIndex
        // onward.
        return slice(startIndex, Integer.MAX_VALUE);
    }


    /**
     * Return a list of values in this list as a generic list of values.
     *
     * @return A new generic list that calls upon this list
     *         to add and get elements.
     */
    public List<InjectedSQLException> toGeneric()
    {
        // The generic view calls back into this list instead of holding a copy.
        return new GenericList<InjectedSQLException>(this);
    }



// ======================================================================
// -- INTERNALS
// ======================================================================

    public static final InjectedSQLExceptionList empty = new InjectedSQLExceptionList(Integer.MIN_VALUE);
} // end of class
