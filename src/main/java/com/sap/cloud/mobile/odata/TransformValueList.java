/*
 * TransformValue-typed list kept in ListBase's untyped storage: every operation delegates to
 * getUntypedList(), and element reads cast back with Any_as_data_TransformValue. of, copy, slice
 * and filter fill new lists item by item. share and from copy TransformValue elements out of
 * another list and then link to it through shareWith. Iterating uses the GenericList made by
 * toGeneric.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class TransformValueList extends ListBase implements Iterable<TransformValue>
{

    //--------------------------------------
    // Constants
    //--------------------------------------
    public static final TransformValueList empty = new TransformValueList(Integer.MIN_VALUE);
    //--------------------------------------
    // Constructors
    //--------------------------------------
    public TransformValueList()
    {
        // The no-argument constructor starts with capacity 4.
        this(4);
    }

    public TransformValueList(int capacity)
    {
        super(capacity);
    }

    //--------------------------------------
    // Methods
    //--------------------------------------
    public final void add(TransformValue item)
    {
        getUntypedList().add(item);
    }

    public final void addAll(TransformValueList items)
    {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final TransformValueList addThis(TransformValue item)
    {
        add(item);
        return this;
    }

    public final TransformValueList copy()
    {
        // slice(0) becomes slice(0, Integer.MAX_VALUE), and endRange bounds that end against the
        // list.
        return slice(0);
    }

    public final TransformValueList filter(Function1<TransformValue, Boolean> check)
    {
        final int size = length();
        // Because the number of matches is unknown, the initial capacity is at most 4: a 3-element
        // list starts the result at 3, a 9-element list at 4.
        final TransformValueList result = new TransformValueList(size > 4 ? 4 : size);
        final int limit_ = length();
        for (int index_ = 0; index_ < limit_; ++index_)
        {
            TransformValue item = get(index_);
            // The cast unboxes the predicate's Boolean, so a null return throws
            // NullPointerException.
            if ((boolean) check.call(item))
            {
                result.add(item);
            }
        }
        return result;
    }

    public final TransformValue first()
    {
        // The behaviour on an empty list comes from UntypedList.first; only the cast happens here.
        return Any_as_data_TransformValue.cast(getUntypedList().first());
    }

    public static TransformValueList from(List<TransformValue> list)
    {
        // Routes a plain java.util.List through GenericList.toAnyList so that share can filter it
        // into TransformValue items.
        return share(new GenericList<>(list).toAnyList());
    }

    public final TransformValue get(int position)
    {
        return Any_as_data_TransformValue.cast(getUntypedList().get(position));
    }

    public final boolean includes(TransformValue item)
    {
        // indexOf reports a missing item as -1, so the search here covers the whole list from
        // position 0.
        return indexOf(item) != -1;
    }

    public final int indexOf(TransformValue item)
    {
        return indexOf(item, 0);
    }

    public final int indexOf(TransformValue item, int start)
    {
        return getUntypedList().indexOf(item, start);
    }

    public final void insertAll(int position, TransformValueList items)
    {
        getUntypedList().insertAll(position, items.getUntypedList());
    }

    public final void insertAt(int position, TransformValue item)
    {
        getUntypedList().insertAt(position, item);
    }

    public Iterator<TransformValue> iterator()
    {
        return toGeneric().iterator();
    }

    public final TransformValue last()
    {
        return Any_as_data_TransformValue.cast(getUntypedList().last());
    }

    public final int lastIndexOf(TransformValue item)
    {
        // Integer.MAX_VALUE as the start leaves it to UntypedList to search from the list's end.
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(TransformValue item, int start)
    {
        return getUntypedList().lastIndexOf(item, start);
    }

    public static TransformValueList of(TransformValue... items)
    {
        // Sized to the argument count; items keep their argument order.
        TransformValueList list = new TransformValueList(items.length);
        for (TransformValue item : items)
        {
            list.add(item);
        }
        return list;
    }

    public final void set(int position, TransformValue item)
    {
        getUntypedList().set(position, item);
    }

    public static TransformValueList share(ListBase items)
    {
        UntypedList data = items.getUntypedList();
        int size = data.length();
        TransformValueList list = new TransformValueList(size);
        // Turns true when some source element is not a TransformValue, and is handed to shareWith
        // along with the source.
        boolean copyNeeded = false;
        for (int index = 0; index < size; ++index)
        {
            Object item = data.get(index);
            if (item instanceof TransformValue)
            {
                // Non-TransformValue elements are dropped, keeping order: a source of [t1, 7, t2]
                // gives [t1, t2] and copyNeeded true.
                list.add((TransformValue) item);
            }
            else
            {
                copyNeeded = true;
            }
        }
        list.shareWith(items, copyNeeded);
        return list;
    }

    public final TransformValue single()
    {
        return Any_as_data_TransformValue.cast(getUntypedList().single());
    }

    public final TransformValueList slice(int start)
    {
        return slice(start, Integer.MAX_VALUE);
    }

    public final TransformValueList slice(int start, int end)
    {
        UntypedList data = getUntypedList();
        int rangeStart = data.startRange(start);
        int rangeEnd = data.endRange(end);
        // The capacity is the bounded range width; for example, slice(2, 4) on a six-element list
        // gives 2.
        TransformValueList list = new TransformValueList(rangeEnd - rangeStart);
        list.getUntypedList().addRange(data, rangeStart, rangeEnd);
        return list;
    }

    public List<TransformValue> toGeneric()
    {
        return new GenericList<>(this);
    }

}
