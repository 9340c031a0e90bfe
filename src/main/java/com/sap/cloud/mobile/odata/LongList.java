package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;

/**
 * List of long values.
 */
public class LongList
    extends ListBase
    implements Iterable<Long>
{
    /**
     * Empty LongList.
     */
    public final static LongList empty = new LongList(Integer.MIN_VALUE);

    /**
     * Constructs an empty LongList.
     */
    public
    LongList()
    {
        this(4);
    }

    /**
     * Constructs an empty LongList.
     */
    public
    LongList(
        int capacity
        )
    {
        super(capacity);
    }

    /**
     * Appends value to end of list.
     */
    public final void
    add(
        long value
        )
    {
        // Each long is boxed into a LongValue, which LongValue.of may truncate first.
        getUntypedList().add(LongValue.of(value));
    }

    /**
     * Appends values to end of list.
     */
    public final void
    addAll(
        LongList values
        )
    {
        getUntypedList().addAll(values.getUntypedList());
    }

    /**
     * Appends value to end of list and returns this list.
     */
    public final LongList
    addThis(
        long value
        )
    {
        add(value);

        return this;
    }

    /**
     * Returns a shallow copy of this list.
     */
    public final LongList
    copy()
    {
        return slice(0);
    }

    /**
     * Returns list of all elements of this list for which function returns true.
     */
    public final LongList
    filter(
        Function1<Long, Boolean> function
        )
    {
        int len = length();
        // Capacity is capped at 4 because the number of matches is not known in advance.
        LongList result = new LongList(Math.min(4, len));

        for (int i = 0, size = length(); i < size; ++i)
        {
            long value = get(i);

            // The long is boxed into a Long for the generic function.
            if (function.call(value))
            {
                result.add(value);
            }
        }

        return result;
    }

    /**
     * Returns first element of list.
     */
    public final long
    first()
    {
        return LongValue.unwrap(getUntypedList().first());
    }

    /**
     * Returns list of flavor-standard values from any flavor values.
     */
    public static LongList
    from(
        java.util.List<Long> list
        )
    {
        // Goes through share, so any element that is not a LongValue is dropped from the typed
        // view and recorded as foreign.
        return LongList.share(new GenericList.OfLong(list).toAnyList());
    }

    /**
     * Returns element at given index.
     */
    public final long
    get(
        int index
        )
    {
        return LongValue.unwrap(getUntypedList().get(index));
    }

    /**
     * Returns true iff value is in list.
     */
    public final boolean
    includes(
        long value
        )
    {
        return indexOf(value) != -1;
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    indexOf(
        long value
        )
    {
        return indexOf(value, 0);
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    indexOf(
        long value,
        int  start
        )
    {
        // The search uses a new LongValue, so matching relies on LongValue.equals comparing
        // values, not identity.
        return getUntypedList().indexOf(LongValue.of(value), start);
    }

    /**
     * Inserts values at given index in list.
     */
    public final void
    insertAll(
        int      index,
        LongList values
        )
    {
        getUntypedList().insertAll(index, values.getUntypedList());
    }

    /**
     * Inserts value at given index in list.
     */
    public final void
    insertAt(
        int  index,
        long value
        )
    {
        getUntypedList().insertAt(index, LongValue.of(value));
    }

    /**
     * Returns generic iterator.
     */
    @Override
    public Iterator<Long>
    iterator()
    {
        return toGeneric().iterator();
    }

    /**
     * Returns last element of list.
     */
    public final long
    last()
    {
        return LongValue.unwrap(getUntypedList().last());
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    lastIndexOf(
        long value
        )
    {
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    lastIndexOf(
        long value,
        int  end
        )
    {
        return getUntypedList().lastIndexOf(LongValue.of(value), end);
    }

    /**
     * Returns LongList with given flavor-standard elements.
     */
    public static LongList
    of(
        long ... values
        )
    {
        LongList result = new LongList(values.length);

        for (long value: values)
        {
            result.add(value);
        }

        return result;
    }

    /**
     * Sets element at given index in list.
     */
    public final void
    set(
        int  index,
        long value
        )
    {
        getUntypedList().set(index, LongValue.of(value));
    }

    /**
     * Returns a list of flavor-standard values from any values if possible.
     */
    public static LongList
    share(
        ListBase base
        )
    {
        final UntypedList untyped = base.getUntypedList();
        final int         length  = untyped.length();

        LongList result = new LongList(length);

        boolean foreign = false;

        for (int i = 0; i < length; ++i)
        {
            final Object value = untyped.get(i);

            // Only LongValue elements are copied, and the rest only set the foreign flag passed to
            // shareWith.
            if (value instanceof LongValue)
            {
                result.add(LongValue.unwrap(value));
            }
            else
            {
                foreign = true;
            }
        }

        result.shareWith(base, foreign);

        return result;
    }

    /**
     * Returns the only element of list.
     */
    public final long
    single()
    {
        return LongValue.unwrap(getUntypedList().single());
    }

    /**
     * Returns list slice.
     */
    public final LongList
    slice(
        int start
        )
    {
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Returns list slice.
     */
    public final LongList
    slice(
        int start,
        int end
        )
    {
        UntypedList src   = getUntypedList();
        int         lo    = src.startRange(start);
        int         hi    = src.endRange(end);
        LongList dst = new LongList(hi - lo);

        dst.getUntypedList().addRange(src, lo, hi);

        return dst;
    }

    /**
     * Returns a sorted copy of this list.
     */
    public LongList
    sorted()
    {
        // The sort runs on a copy, so this list keeps its order.
        LongList result = copy();

        result.sort();

        return result;
    }

    /**
     * Returns a new dynamic type list with same elements as this list.
     */
    @Override
    public ListBase
    toDynamic()
    {
        return DataValueList.share(this).withItemType(BasicType.LONG);
    }

    /**
     * Returns generic list.
     */
    public java.util.List<Long>
    toGeneric()
    {
        return new GenericList.OfLong(this);
    }

    /**
     * Returns a new LongSet with same elements as this list.
     */
    public LongSet
    toSet()
    {
        // The set is sized to the list length. Duplicate values appear once in the set.
        LongSet result = new LongSet(length());

        for (int i = 0, size = length(); i < size; ++i)
        {
            result.add(get(i));
        }

        return result;
    }
}
