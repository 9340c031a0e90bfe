/*
 * Keeps TransformValue-free, SyncEvent-typed access over the untyped list held by ListBase: writes
 * pass items straight to getUntypedList(), and reads cast each element back with
 * Any_as_data_SyncEvent. copy, slice, filter and of build new lists item by item. from and share
 * fill a new list from an existing one and then pass that source to shareWith. Iteration goes
 * through the GenericList returned by toGeneric.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class SyncEventList extends ListBase implements Iterable<SyncEvent>
{

    //--------------------------------------
    // Constants
    //--------------------------------------
    public static final SyncEventList empty = new SyncEventList(Integer.MIN_VALUE);
    //--------------------------------------
    // Constructors
    //--------------------------------------
    public SyncEventList()
    {
        // Four is the starting capacity when no size is given.
        this(4);
    }

    public SyncEventList(int capacity)
    {
        super(capacity);
    }

    //--------------------------------------
    // Methods
    //--------------------------------------
    public final void add(SyncEvent item)
    {
        getUntypedList().add(item);
    }

    public final void addAll(SyncEventList items)
    {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final SyncEventList addThis(SyncEvent item)
    {
        add(item);
        return this;
    }

    public final SyncEventList copy()
    {
        // A copy is slice(0), whose end of Integer.MAX_VALUE is left for the untyped list's
        // endRange to bound.
        return slice(0);
    }

    public final SyncEventList filter(Function1<SyncEvent, Boolean> check)
    {
        final int size = length();
        // The number of matches is not known in advance, so the starting capacity is capped at 4:
        // a 10-element list starts the result at 4, a 2-element list at 2.
        final SyncEventList result = new SyncEventList(size > 4 ? 4 : size);
        final int limit_ = length();
        for (int index_ = 0; index_ < limit_; ++index_)
        {
            SyncEvent item = get(index_);
            // The Boolean result is unboxed here, so a predicate that returns null throws
            // NullPointerException.
            if ((boolean) check.call(item))
            {
                result.add(item);
            }
        }
        return result;
    }

    public final SyncEvent first()
    {
        // What happens on an empty list is decided by UntypedList.first; this method only casts
        // the element it gets.
        return Any_as_data_SyncEvent.cast(getUntypedList().first());
    }

    public static SyncEventList from(List<SyncEvent> list)
    {
        // The java.util.List is wrapped in GenericList and turned into untyped form by toAnyList,
        // and then share picks out its SyncEvent items.
        return share(new GenericList<>(list).toAnyList());
    }

    public final SyncEvent get(int position)
    {
        return Any_as_data_SyncEvent.cast(getUntypedList().get(position));
    }

    public final boolean includes(SyncEvent item)
    {
        return indexOf(item) != -1;
    }

    public final int indexOf(SyncEvent item)
    {
        return indexOf(item, 0);
    }

    public final int indexOf(SyncEvent item, int start)
    {
        return getUntypedList().indexOf(item, start);
    }

    public final void insertAll(int position, SyncEventList items)
    {
        getUntypedList().insertAll(position, items.getUntypedList());
    }

    public final void insertAt(int position, SyncEvent item)
    {
        getUntypedList().insertAt(position, item);
    }

    public Iterator<SyncEvent> iterator()
    {
        return toGeneric().iterator();
    }

    public final SyncEvent last()
    {
        return Any_as_data_SyncEvent.cast(getUntypedList().last());
    }

    public final int lastIndexOf(SyncEvent item)
    {
        // Passing Integer.MAX_VALUE as the start leaves it to UntypedList to search from the end
        // of the list.
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(SyncEvent item, int start)
    {
        return getUntypedList().lastIndexOf(item, start);
    }

    public static SyncEventList of(SyncEvent... items)
    {
        // Capacity equals the argument count, and items are added in argument order.
        SyncEventList list = new SyncEventList(items.length);
        for (SyncEvent item : items)
        {
            list.add(item);
        }
        return list;
    }

    public final void set(int position, SyncEvent item)
    {
        getUntypedList().set(position, item);
    }

    public static SyncEventList share(ListBase items)
    {
        UntypedList data = items.getUntypedList();
        int size = data.length();
        SyncEventList list = new SyncEventList(size);
        // Set once any source element is not a SyncEvent; shareWith receives this flag together
        // with the source list.
        boolean copyNeeded = false;
        for (int index = 0; index < size; ++index)
        {
            Object item = data.get(index);
            if (item instanceof SyncEvent)
            {
                // Only SyncEvent elements are kept, in source order: a source of [e1, "x", e2]
                // yields [e1, e2] with copyNeeded true.
                list.add((SyncEvent) item);
            }
            else
            {
                copyNeeded = true;
            }
        }
        list.shareWith(items, copyNeeded);
        return list;
    }

    public final SyncEvent single()
    {
        return Any_as_data_SyncEvent.cast(getUntypedList().single());
    }

    public final SyncEventList slice(int start)
    {
        return slice(start, Integer.MAX_VALUE);
    }

    public final SyncEventList slice(int start, int end)
    {
        UntypedList data = getUntypedList();
        int rangeStart = data.startRange(start);
        int rangeEnd = data.endRange(end);
        // Capacity is the width of the bounded range, for example 2 for slice(1, 3) on a
        // five-element list.
        SyncEventList list = new SyncEventList(rangeEnd - rangeStart);
        list.getUntypedList().addRange(data, rangeStart, rangeEnd);
        return list;
    }

    public List<SyncEvent> toGeneric()
    {
        return new GenericList<>(this);
    }

}
