package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * Offline Active Key List
 */
class OfflineActiveKeyList
    extends ListBase
    implements Iterable<OfflineActiveKey>
{
    @SuppressWarnings("all")
    public OfflineActiveKeyList()
    {
        this(4);
    }

    @SuppressWarnings("all")
    public OfflineActiveKeyList(final int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Add A Value To The List
     * 
     * Adds a value to the end of the list.
     */
    public final void add(final OfflineActiveKey value)
    {
        getUntypedList().add(value);
    }

    public final void addAll(final OfflineActiveKeyList values)
    {
        getUntypedList().addAll(values.getUntypedList());
    }

    /**
     * Add A Value To The List
     */
    public final OfflineActiveKeyList addThis(final OfflineActiveKey value)
    {
        add(value);
        return this;
    }

    /**
     * Get A Copy Of The List
     */
    public final OfflineActiveKeyList copy()
    {
        // A slice from index zero to the end, so the copy does not share storage with this list.
        return slice(0);
    }

    /**
     * Get A List Of Matching Values
     * 
     * Returns a new {@code OfflineActiveKeyList} that includes all of the values from
     * {@code this} list which satisfy the given callback function {@code predicate}.
     */
    public final OfflineActiveKeyList filter(
        final Function1<OfflineActiveKey, Boolean> predicate)
    {
        int ix;
        final int count = length();
        // Capacity is capped at 4 because the number of matches is unknown; the list grows as
        // needed.
        final OfflineActiveKeyList result = new OfflineActiveKeyList((count > 4) ? 4 : count);
        final int count0 = length();
        for (ix = 0; ix < count0; ix += 1)
        {
            final OfflineActiveKey value = get(ix);
            if (predicate.call(value).booleanValue())
            {
                result.add(value);
            }

        }

        return result;
    }

    /**
     * Get The First Value In The List
     */
    public final OfflineActiveKey first()
    {
        return Any_as_data_OfflineActiveKey.cast(getUntypedList().first());
    }

    /**
     * Get A List Containing The Values Of A {@code List\<OfflineActiveKey>}
     */
    public static OfflineActiveKeyList from(
        final List<OfflineActiveKey> source)
    {
        // Wraps the Java list and shares it, so later changes through either view are expected to
        // be seen by both.
        return share(new GenericList<OfflineActiveKey>(source).toAnyList());
    }

    /**
     * Get A Value In The List
     */
    public final OfflineActiveKey get(final int index)
    {
        return Any_as_data_OfflineActiveKey.cast(getUntypedList().get(index));
    }

    /**
     * Determine Whether This List Includes The Given Value
     * 
     * Returns {@code true} if this list contains the specified value.
     */
    public final boolean includes(
        final OfflineActiveKey value)
    {
        return indexOf(value) != -1;
    }

    /**
     * Get The Index Of A Value In The List
     * 
     * Returns the index of the first occurrence of the specified value in this list, or -1 if this list does not contain the value.
     */
    public final int indexOf(
        final OfflineActiveKey value)
    {
        return indexOf(value, 0);
    }

    /**
     * Get The Index Of A Value In The List
     * 
     * Returns the index of the first occurrence of the specified value in this list beginning at the specified index, or -1 if this list does not contain the value.
     */
    public final int indexOf(
        final OfflineActiveKey value,
        final int fromIndex)
    {
        return getUntypedList().indexOf(value, fromIndex);
    }

    /**
     * Insert An Entire List Of Values At A Given Position In The List
     * 
     * Inserts the elements of the specified list into this list at position {@code index}.
     */
    public final void insertAll(
        final int index,
        final OfflineActiveKeyList values)
    {
        getUntypedList().insertAll(index, values.getUntypedList());
    }

    /**
     * Insert A Value At A Given Position In The List
     * 
     * Inserts the specified value into this list at position {@code index}.
     */
    public final void insertAt(
        final int index,
        final OfflineActiveKey value)
    {
        getUntypedList().insertAt(index, value);
    }

    @Override
    public Iterator<OfflineActiveKey> iterator()
    {
        return toGeneric().iterator();
    }

    /**
     * Get The Last Value In The List
     */
    public final OfflineActiveKey last()
    {
        return Any_as_data_OfflineActiveKey.cast(getUntypedList().last());
    }

    /**
     * Get The Index Of The Last Occurrence Of A Value In The List
     */
    public final int lastIndexOf(
        final OfflineActiveKey value)
    {
        // Integer.MAX_VALUE starts the backward search from the end of the list.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    /**
     * Get The Index Of The Last Occurrence Of A Value In The List
     * 
     * Searches backwards from {@code beforeIndex} for the specified value.
     */
    public final int lastIndexOf(
        final OfflineActiveKey value,
        final int beforeIndex)
    {
        return getUntypedList().lastIndexOf(value, beforeIndex);
    }

    /**
     * Get A List Containing A Sequence Of Values
     * 
     * Returns a new list containing the specified {@code values} as the list's values.
     */
    public static OfflineActiveKeyList of(
        final OfflineActiveKey... values)
    {
        final OfflineActiveKeyList result = new OfflineActiveKeyList(values.length);
        for (final OfflineActiveKey value : values) { result.add(value); }
        return result;
    }

    /**
     * Replace A Value In The List
     */
    public final void set(final int index, final OfflineActiveKey value)
    {
        getUntypedList().set(index, value);
    }

    /**
     * Get A List Sharing The Same Data As Another List
     * 
     * Creates a new list containing only the elements of {@code value} that are of type {@code OfflineActiveKey},
     * and lets it share its data with {@code value}.
     */
    public static OfflineActiveKeyList share(
        final ListBase value)
    {
        final UntypedList list = value.getUntypedList();
        final int count = list.length();
        final OfflineActiveKeyList result = new OfflineActiveKeyList(count);
        boolean isMixed = false;
        for (int ix = 0; ix < count; ix += 1)
        {
            final Object obj = list.get(ix);
            if (obj instanceof OfflineActiveKey) { result.add((OfflineActiveKey)obj); }
            else { isMixed = true; }

        }

        result.shareWith(value, isMixed);
        return result;
    }

    /**
     * Get The Single Value In The List
     */
    public final OfflineActiveKey single()
    {
        return Any_as_data_OfflineActiveKey.cast(getUntypedList().single());
    }

    /**
     * Get A New List Containing All Elements Of {@code this} List Starting At Position {@code index}
     */
    public final OfflineActiveKeyList slice(
        final int index)
    {
        return slice(index, Integer.MAX_VALUE);
    }

    /**
     * Get A Segment Of A List As A New List
     * 
     * Returns a new list that includes the segment of the given list at indices {@code from <= ix < to}.
     */
    public final OfflineActiveKeyList slice(
        final int from,
        final int to)
    {
        final UntypedList list = getUntypedList();
        final int fromIndex = list.startRange(from);
        final int toIndex = list.endRange(to);
        final OfflineActiveKeyList result = new OfflineActiveKeyList(toIndex - fromIndex);
        result.getUntypedList().addRange(list, fromIndex, toIndex);
        return result;
    }

    /**
     * Get The Contents Of This List As A {@code List\<OfflineActiveKey>}
     */
    public List<OfflineActiveKey> toGeneric()
    {
        return new GenericList<OfflineActiveKey>(this);
    }

    /**
     * Shared sentinel made with Integer.MIN_VALUE as its capacity; it is not a normal list for
     * adding values.
     */
    public static final OfflineActiveKeyList empty = new OfflineActiveKeyList(Integer.MIN_VALUE);
}
