package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;

/**
 * This class implements an unordered collection of distinct values
 * of type {@code int}.
 *
 */
public class IntSet extends SetBase
{
    /**
     * Create an empty mutable-sized set, with some initial default capacity.
     * <p>
     * The default capacity is intended for general use, and is
     * particularly suitable when the size of the array is hard to
     * predict. Unless there is a specific reason to do otherwise, this
     * is the best choice.
     */
    public IntSet()
    {
        // A capacity of 16 is the general-purpose default for a set whose size is unknown.
        this(16);
    }

    /**
     * Create an empty mutable-sized set, with specified initial capacity.
     * <p>
     * Use this overload where the size if predictable, and a
     * precise size is useful for performance or applies to the
     * semantics of the problem being solved.
     *
     * @param size Initial capacity for the set.
     */
    public IntSet(final int size)
    {
        super(size);
    }


    /**
     * Add a value to the set.
     *
     * @param value  Value to be put into the set.
     */
    public void add( final int value )
    {
        // Values are boxed as IntValue, so set membership depends on IntValue's equals and
        // hashCode.
        getUntypedSet()
        .add( IntValue.of(value) );
    }


    /**
     * Add values from another set to this set.
     * <p>
     * @param other      The other set whose values are to be added.
     */
    public void addAll(IntSet other)
    {
        // A snapshot of other's values is taken first, so calling addAll(this) does not change the
        // set while it is being read.
        final IntList list = other.values();

        for ( int i = 0, n = list.length(); i < n; ++i ) {
            final int value = list.get(i);
            add(value);
        }
    }


    /**
     * Add a value to the set.
     * <p>
     * This is identical to {@code add}, but returns the set itself for method
     * call chaining.
     *
     * @param value  Value to be put into the set.
     *
     * @return       This set itself.
     */
    public IntSet addThis( final int value )
    {
         add(value);
         return this;
    }


    /**
     * Create a copy of this set.
     *
     * @return a new set with all of the elements of this set.
     *
     * @see #addAll
     */
    public IntSet copy()
    {
        // Sized to this set's current count so that the copy never needs to grow.
        IntSet result = new IntSet( size() );
        result.addAll(this);
        return result;
    }


    /**
     * Deletes the specified element from the set.
     * <p>
     * If the value is not in the set, the set is unchanged.
     *
     * @param value  The value to be removed from the set.
     *
     * @return  {@code true} if this set contained the specified element.
     */
    public boolean delete( final int value )
    {
        // Does the same as remove; both names are kept.
        return remove(value);
    }


    /**
     * Returns {@code true} if the set includes the specified element.
     *
     * @param value  The value to be tested for inclusion.
     *
     * @return  {@code true} if this set contains the specified element.
     */
    public boolean has( final int value )
    {
        return getUntypedSet()
               .has( IntValue.of(value) );
    }


    /**
     * Removes the specified element from this set, if it is present.
     * <p>
     * If the value is not in the set, the set is unchanged.
     *
     * @param value  The value to be removed.
     *
     * @return  {@code true} if this set contained the specified element.
     */
    public boolean remove( final int value )
    {
        return getUntypedSet()
               .remove( IntValue.of(value) );
    }


    /**
     * Remove values of another set from this set.
     * <p>
     * @param other      The other set whose values are to be removed.
     */
    public void removeAll(IntSet other)
    {
        // A snapshot list is used, so removeAll(this) empties the set without changing it during
        // the loop.
        IntList list = other.values();

        for ( int i = 0, n = list.length(); i < n; ++i ) {
            final int value = list.get(i);
            // Whether each value was present does not matter here, so the boolean result is
            // dropped.
            Ignore.valueOf_boolean( remove(value) );
        }
    }


    /**
     * Return the values in this set, sorted into ascending order.
     * <p>
     * This calls {@link #values()} to get a list, and then returns
     * a sorted copy of it by calling {@code sorted}.
     *
     * @return  A newly allocated list with values in ascending order.
     *          There are no duplicate values.
     */
    public IntList sortedValues()
    {
        // The values come out in no defined order, so sorting is required to give a stable
        // ascending result.
        return this.values().sorted();
    }


    /**
     * Get a list of values in this set.
     * <p>
     * The order of values is undefined.
     *
     * @return   A newly allocated list with a snapshot copy
     *           of all values.
     *
     * @see #sortedValues
     */
    public IntList values()
    {
        // Sized to the set's count so that copying the values never regrows the list.
        final IntList result = new IntList( size() );
        getUntypedSet().copyValuesTo( result.getUntypedList() );
        return result;
    }


// ======================================================================
// -- INTERNALS
// ======================================================================

    public static final IntSet empty = new IntSet(Integer.MIN_VALUE);
} // end of class
