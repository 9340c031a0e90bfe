package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Strongly typed list of values of a scalar value type.
 *
 */
public class IntegerList extends ListBase implements Iterable<BigInteger>
{
    /**
     * Construct an empty list sized to hold a small number of values.
     */
    public IntegerList()
    {
        // Four slots covers the common case of a short list without growing.
        this(4);
    }

    /**
     * Construct an empty list sized to hold a specified maximum
     * number of values.
     *
     * @param size  Initial capacity, measured in number of values.
     */
    public IntegerList(final int size)
    {
        super(size);
    }


    /**
     * Add a value to this list.
     *
     * @param value  the value to add
     */
    public final void add(BigInteger value)
    {
        // Each BigInteger is wrapped in a new IntegerValue, with no shared instances.
        getUntypedList().add( IntegerValue.of(value) );
    }


    /**
     * Append all values from another list to this one.
     * <p>
     * If the {@code other} list is the same OData type, the items are
     * copied by reference. Otherwise each item is copied by value.
     *
     * @param other  the list of values to append to this one
     */
    public final void addAll(IntegerList other)
    {
        // Other's backing items are appended; non-IntegerValue items fail later in get.
        getUntypedList().addAll(other.getUntypedList());
    }


    /**
     * Add a value to this list, and return the list.
     * <p>
     * This convenience method is useful for
     * building collections in a chain of method calls.
     * <p>
     * This is equivalent to calling {@link #add(BigInteger value)}, and
     * then returning the list.
     *
     * @param value  The value to append.
     *
     * @return This list, to allow method call chaining.
     */
    public final IntegerList addThis(BigInteger value)
    {
        add(value);
        return this;
    }


    /**
     * Get a new copy of this list with the same element values.
     *
     * @return  A newly allocated list of values.
     */
    public final IntegerList copy()
    {
        // Slicing from 0 copies every element into new backing storage, so the copy can be changed
        // separately.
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
    public final IntegerList filter(Function1<BigInteger, Boolean> pred)
    {
        final int n = length();

        // Capacity is capped at 4 because the number of matches is unknown before filtering.
        final int initialCapacity = ( n > 4 ? 4 : n );
        final IntegerList result = new IntegerList(initialCapacity);

        for ( int i = 0; i < n; ++i ) {
            final BigInteger e = get(i);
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
    public final BigInteger first()
    {
        // An empty list fails in the untyped first(); a foreign item fails in unwrap.
        return IntegerValue.unwrap(getUntypedList().first());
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
    public static IntegerList from(List<BigInteger> list)
    {
        // The BigIntegers are converted into IntegerValue items so that share can keep them.
        GenericList.OfInteger values = new GenericList.OfInteger(list);
        return share( values.toAnyList() );
    }


    /**
     * Read a specified value from the list.
     *
     * @param   index  Index of the required value (0-based).
     *
     * @return the value at the specified index.
     */
    public final BigInteger get(int index)
    {
        // A slot holding anything other than an IntegerValue raises CastException here.
        return IntegerValue.unwrap(getUntypedList().get(index));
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
    public final boolean includes(BigInteger value)
    {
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
    public final int indexOf(BigInteger value)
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
    public final int indexOf (BigInteger value, int startIndex)
    {
        // The probe is wrapped so that stored items are matched with IntegerValue.equals, which
        // compares by value.
        return getUntypedList().indexOf( IntegerValue.of(value), startIndex );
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
    public final void insertAll(int index, IntegerList other)
    {
        getUntypedList().insertAll(index, other.getUntypedList());
    }


    /**
     * Insert a value at a specified position, increasing the count.
     *
     * @param index The 0-based index of the item position.
     * @param value The value to be inserted.
     */
    public final void insertAt(int index, BigInteger value)
    {
        // The value is wrapped before insertion so that every slot holds an IntegerValue.
        getUntypedList().insertAt(index,IntegerValue.of(value));
    }


    /**
     * Return an iterator to traverse all elements in the array.
     *
     * @return  An Iterator that provides access to every item
     *          in the array.
     */
    public Iterator<BigInteger> iterator()
    {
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
    public final BigInteger last()
    {
        return IntegerValue.unwrap(getUntypedList().last());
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
    public final int lastIndexOf(BigInteger value)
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
    public final int lastIndexOf(BigInteger value, int startIndex)
    {
        return getUntypedList().lastIndexOf( IntegerValue.of(value), startIndex );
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
    public static IntegerList of(BigInteger... values)
    {
        // Capacity equals the argument count, so building from varargs never regrows.
        final IntegerList result = new IntegerList(values.length);
        for ( BigInteger value : values ) {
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
    public final void set(int index, BigInteger value)
    {
        getUntypedList().set(index, IntegerValue.of(value));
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
    public static IntegerList share(ListBase list)
    {
        UntypedList in = list.getUntypedList();

        final int n = in.length();

        // Sized to the source length, which is the upper bound when every item matches.
        IntegerList result = new IntegerList(n);

        boolean hasForeignValues = false;

        for ( int i = 0; i < n; ++i ) {
            Object value = in.get(i);

            // Only IntegerValue items are kept; others, including IntValue, are dropped and
            // flagged.
            if (value instanceof IntegerValue) {
                result.add(IntegerValue.unwrap(value));
            }
            else {
                hasForeignValues = true;
            }
        }
        // Called after the loop so that the foreign flag covers every item.
        result.shareWith(list, hasForeignValues);
        return result;
    }


    /**
     * Return the single value in the list.
     * <p>
     * A list should have only a single value only when an optional value
     * is represented by an {@code IntegerList} instead of a null reference.
     *
     * @return  The single value.
     */
    public final BigInteger single()
    {
        return IntegerValue.unwrap(getUntypedList().single());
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
    public final IntegerList slice(int startIndex, int endIndex)
    {
        final UntypedList list = getUntypedList();

        // Indices are clamped: with 4 items, slice(-1, 2) becomes start 0 and limit 2, so size is
        // 2.
        final int start = list.startRange(startIndex);
        final int limit = list.endRange(endIndex);
        final int size = limit - start;

        final IntegerList result = new IntegerList(size);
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
    public final IntegerList slice(int startIndex)
    {
        return slice(startIndex, Integer.MAX_VALUE);
    }


    /**
     * Return a sorted copy of this list.
     *
     * @return A newly allocated list containing the same values, but in
     *          ascending order.
     */
    public IntegerList sorted()
    {
        // The list is sorted in a copy, so the receiver keeps its order.
        IntegerList result = copy();
        result.sort();
        return result;
    }


    /**
     * Return a list of values in this list as a generic list of
     * {@code BigInteger} values.
     *
     * @return A new generic list that calls upon this list
     *         to add and get elements.
     */
    public List<BigInteger> toGeneric()
    {
        return new GenericList.OfInteger(this);
    }


    /**
     * Return this list as a dynamic list of values.
     * <p>
     * This is a conversion to a {@code DataValueList}, which is a kind of list
     * whose values may vary in type.
     * <p>
     * The item type of the returned list is {@code BasicType.INTEGER}.
     *
     * @return A new list of values.
     */
    public ListBase toDynamic()
    {
        // The item type is set to INTEGER so the dynamic list still records its element type.
        return DataValueList.share(this). withItemType(BasicType.INTEGER);
    }


// ======================================================================
// -- INTERNALS
// ======================================================================

    public static final IntegerList empty = new IntegerList(Integer.MIN_VALUE);
} // end of class
