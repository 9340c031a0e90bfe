package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;

/**
 * Set of long values.
 */
public class LongSet
    extends SetBase
{
    /**
     * Empty LongSet.
     */
    public final static LongSet empty = new LongSet(Integer.MIN_VALUE);

    /**
     * Constructs an empty LongSet.
     */
    public
    LongSet()
    {
        // Sixteen is the default starting capacity.
        this(16);
    }

    /**
     * Constructs an empty LongSet.
     */
    public
    LongSet(
        int capacity
        )
    {
        super(capacity);
    }

    /**
     * Adds long to this set.
     */
    public void
    add(
        long value
        )
    {
        getUntypedSet().add(LongValue.of(value));
    }

    /**
     * Adds longs to this set.
     */
    public void
    addAll(
        LongSet values
        )
    {
        // Goes through a list snapshot of values, so adding a set to itself does not iterate the
        // set while it is changing.
        LongList list = values.values();

        for (int i = 0, size = list.length(); i < size; ++i)
        {
            add(list.get(i));
        }
    }

    /**
     * Adds long to set and returns this set.
     */
    public LongSet
    addThis(
        long value
        )
    {
        add(value);

        return this;
    }

    /**
     * Returns copy of this set.
     */
    public LongSet
    copy()
    {
        LongSet result = new LongSet(size());

        result.addAll(this);

        return result;
    }

    /**
     * Returns true iff long was removed from this set.
     */
    public boolean
    delete(
        long value
        )
    {
        return remove(value);
    }

    /**
     * Tests for inclusion of long in this set.
     */
    public boolean
    has(
        long value
        )
    {
        // Lookup builds a new LongValue, so it relies on equals and hashCode being based on the
        // value.
        return getUntypedSet().has(LongValue.of(value));
    }

    /**
     * Returns true iff long was removed from this set.
     */
    public boolean
    remove(
        long value
        )
    {
        return getUntypedSet().remove(LongValue.of(value));
    }

    /**
     * Removes elements from this set.
     */
    public void
    removeAll(
        LongSet getValues
        )
    {
        LongList list = getValues.values();

        for (int i = 0, size = list.length(); i < size; ++i)
        {
            // Values not found in this set are skipped, and the result of remove is ignored.
            Ignore.valueOf_boolean(remove(list.get(i)));
        }
    }

    /**
     * Returns sorted values of this set as a list.
     */
    public LongList
    sortedValues()
    {
        return values().sorted();
    }

    /**
     * Returns values of this set as a list.
     */
    public LongList
    values()
    {
        // The list order follows whatever order copyValuesTo gives, so use sortedValues for a
        // fixed order.
        LongList result = new LongList(size());

        getUntypedSet().copyValuesTo(result.getUntypedList());

        return result;
    }
}
