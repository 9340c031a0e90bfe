package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;

/**
 * List of LocalTime values.
 */
public class LocalTimeList
    extends ListBase
    implements Iterable<LocalTime>
{
    /**
     * Empty LocalTimeList.
     */
    public final static LocalTimeList empty = new LocalTimeList(Integer.MIN_VALUE);

    /**
     * Constructs an empty LocalTimeList.
     */
    public
    LocalTimeList()
    {
        // Four is the default starting capacity.
        this(4);
    }

    /**
     * Constructs an empty LocalTimeList.
     */
    public
    LocalTimeList(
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
        LocalTime value
        )
    {
        getUntypedList().add(value);
    }

    /**
     * Appends values to end of list.
     */
    public final void
    addAll(
        LocalTimeList values
        )
    {
        getUntypedList().addAll(values.getUntypedList());
    }

    /**
     * Appends value to end of list and returns this list.
     */
    public final LocalTimeList
    addThis(
        LocalTime value
        )
    {
        add(value);

        return this;
    }

    /**
     * Returns a shallow copy of this list.
     */
    public final LocalTimeList
    copy()
    {
        return slice(0);
    }

    /**
     * Returns list of all elements of this list for which function returns true.
     */
    public final LocalTimeList
    filter(
        Function1<LocalTime, Boolean> function
        )
    {
        int len = length();
        // Capacity is capped at 4 because the number of matches is not known in advance.
        LocalTimeList result = new LocalTimeList(Math.min(4, len));

        for (int i = 0, size = length(); i < size; ++i)
        {
            LocalTime value = get(i);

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
    public final LocalTime
    first()
    {
        return Any_as_data_LocalTime.cast(getUntypedList().first());
    }

    /**
     * Returns list of flavor-standard values from any flavor values.
     */
    public static LocalTimeList
    from(
        java.util.List<LocalTime> list
        )
    {
        // Goes through share, so any element that is not a LocalTime is dropped from the typed
        // view and recorded as foreign.
        return LocalTimeList.share(new GenericList<LocalTime>(list).toAnyList());
    }

    /**
     * Returns element at given index.
     */
    public final LocalTime
    get(
        int index
        )
    {
        return Any_as_data_LocalTime.cast(getUntypedList().get(index));
    }

    /**
     * Returns true iff value is in list.
     */
    public final boolean
    includes(
        LocalTime value
        )
    {
        return indexOf(value) != -1;
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    indexOf(
        LocalTime value
        )
    {
        return indexOf(value, 0);
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    indexOf(
        LocalTime value,
        int       start
        )
    {
        return getUntypedList().indexOf(value, start);
    }

    /**
     * Inserts values at given index in list.
     */
    public final void
    insertAll(
        int             index,
        LocalTimeList   values
        )
    {
        getUntypedList().insertAll(index, values.getUntypedList());
    }

    /**
     * Inserts value at given index in list.
     */
    public final void
    insertAt(
        int       index,
        LocalTime value
        )
    {
        getUntypedList().insertAt(index, value);
    }

    /**
     * Returns generic iterator.
     */
    @Override
    public Iterator<LocalTime>
    iterator()
    {
        return toGeneric().iterator();
    }

    /**
     * Returns last element of list.
     */
    public final LocalTime
    last()
    {
        return Any_as_data_LocalTime.cast(getUntypedList().last());
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    lastIndexOf(
        LocalTime value
        )
    {
        // Integer.MAX_VALUE asks for a search from the end of the list.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    /**
     * Returns index of value within list, or -1 if not present.
     */
    public final int
    lastIndexOf(
        LocalTime value,
        int       end
        )
    {
        return getUntypedList().lastIndexOf(value, end);
    }

    /**
     * Returns LocalTimeList with given flavor-standard elements.
     */
    public static LocalTimeList
    of(
        LocalTime ... values
        )
    {
        LocalTimeList result = new LocalTimeList(values.length);

        for (LocalTime value: values)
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
        int       index,
        LocalTime value
        )
    {
        getUntypedList().set(index, value);
    }

    /**
     * Returns a list of flavor-standard values from any values if possible.
     */
    public static LocalTimeList
    share(
        ListBase base
        )
    {
        final UntypedList untyped = base.getUntypedList();
        final int         length  = untyped.length();

        LocalTimeList result = new LocalTimeList(length);

        boolean foreign = false;

        // Only LocalTime elements are copied, and the rest only set the foreign flag passed to
        // shareWith.
        for (int i = 0; i < length; ++i)
        {
            final Object value = untyped.get(i);

            if (value instanceof LocalTime)
            {
                result.add((LocalTime)value);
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
    public final LocalTime
    single()
    {
        return Any_as_data_LocalTime.cast(getUntypedList().single());
    }

    /**
     * Returns list slice.
     */
    public final LocalTimeList
    slice(
        int start
        )
    {
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Returns list slice.
     */
    public final LocalTimeList
    slice(
        int start,
        int end
        )
    {
        UntypedList src   = getUntypedList();
        int         lo    = src.startRange(start);
        int         hi    = src.endRange(end);
        // lo and hi are the range clamped by startRange and endRange, so hi - lo is the length of
        // the slice.
        LocalTimeList dst = new LocalTimeList(hi - lo);

        dst.getUntypedList().addRange(src, lo, hi);

        return dst;
    }

    /**
     * Returns a new dynamic type list with same elements as this list.
     */
    @Override
    public ListBase
    toDynamic()
    {
        // The dynamic list is tagged with LOCAL_TIME as its item type.
        return DataValueList.share(this).withItemType(BasicType.LOCAL_TIME);
    }

    /**
     * Returns generic list.
     */
    public java.util.List<LocalTime>
    toGeneric()
    {
        return new GenericList<LocalTime>(this);
    }
}
