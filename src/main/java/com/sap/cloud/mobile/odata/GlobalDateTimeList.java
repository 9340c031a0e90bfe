package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A typed list of global date-time values.
 **/
public class GlobalDateTimeList extends ListBase implements Iterable<GlobalDateTime>
{


    // +++ Constructors

    /**
     * Default constructor with capacity 4.
     */
    public GlobalDateTimeList()
    {
        // The default capacity is 4.
        this(4);
    }


    /**
     * Constructor for specified initial list capacity.
     */
    public GlobalDateTimeList(int capacity)
    {
        super(capacity);
    }


    // +++ Constants

    /**
     * An empty list.
     */
    public final static GlobalDateTimeList empty = new GlobalDateTimeList(Integer.MIN_VALUE);


    // +++ Methods

    /**
     * Adds a date-time value to the end of a local list.
     *
     * @param value The data type value to be added.
     */
    public final void add(GlobalDateTime value)
    {
        getUntypedList().add(value);
    }


    /**
     * Adds all of the elements of the specified list to this local list.
     *
     * @param list Elements to be added.
     */
    public final void addAll(GlobalDateTimeList list)
    {
        getUntypedList().addAll(list.getUntypedList());
    }


    /**
     * Add an item and return the new list as an expression value.
     */
    public final GlobalDateTimeList addThis(GlobalDateTime value)
    {
        add(value);
        return this;
    }


    /**
     * Make an independent copy of this list.
     */
    public final GlobalDateTimeList copy()
    {
        return slice(0);
    }

    /**
     * Construct an owned list capturing the elements selected by the filter.
     */
    public final GlobalDateTimeList filter(Function1<GlobalDateTime, Boolean> predicate)
    {
        int n = length();
        // The starting capacity is capped at 4, because the number of items that pass the filter
        // is not known yet.
        final GlobalDateTimeList r = new GlobalDateTimeList((n > 4) ? 4 : n);

        for (int idx = 0, n2 = length(); idx < n2; idx++) {
            GlobalDateTime item = get(idx);
            if (predicate.call(item)) {
                r.add(item);
            }
        }
        return r;
    }


    /**
     * Get the first item.
     */
    public final GlobalDateTime first()
    {
        // The untyped item is converted to GlobalDateTime through Any_as_data_GlobalDateTime.cast.
        return Any_as_data_GlobalDateTime.cast(getUntypedList().first());
    }


    public static GlobalDateTimeList from(List<GlobalDateTime> list)
    {
        return GlobalDateTimeList.share(new GenericList<GlobalDateTime>(list).toAnyList());
    }


    /**
     * Get one value item from an index determined by the caller.
     */
    public final GlobalDateTime get(int idx)
    {
        return Any_as_data_GlobalDateTime.cast(getUntypedList().get(idx));
    }


    public final boolean includes(GlobalDateTime value)
    {
        return (indexOf(value) != -1);
    }


    public final int indexOf(GlobalDateTime value)
    {
        return indexOf(value, 0);
    }


    public final int indexOf(GlobalDateTime value, int startIndex)
    {
        // This uses the untyped list's own indexOf; the class defines equals as the same instant,
        // but the comparison used is decided by that list.
        return getUntypedList().indexOf(value, startIndex);
    }


    /**
     * Add all items of a list expression starting at an item index.
     */
    public final void insertAll(int index, GlobalDateTimeList values)
    {
        getUntypedList().insertAll(index, values.getUntypedList());
    }


    public final void insertAt(int index, GlobalDateTime value)
    {
        getUntypedList().insertAt(index, value);
    }

    @Override
    public Iterator<GlobalDateTime> iterator()
    {
        return toGeneric().iterator();
    }


    /**
     * Get the last item.
     */
    public final GlobalDateTime last()
    {
        return Any_as_data_GlobalDateTime.cast(getUntypedList().last());
    }

    public final int lastIndexOf(GlobalDateTime value)
    {
        // Integer.MAX_VALUE as the start index means the search starts from the end.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }


    /**
     * For the last occurrence of a value at or before a designated start index.
     */
    public final int lastIndexOf(GlobalDateTime value, int startIndex)
    {
        return getUntypedList().lastIndexOf(value, startIndex);
    }


    /**
     * Make a list from all of the parameters.
     */
    public static GlobalDateTimeList of(GlobalDateTime ... values)
    {
        GlobalDateTimeList r = new GlobalDateTimeList(values.length);
        for (GlobalDateTime v : values) {
            r.add(v);
        }
        return r;
    }


    /**
     * Assign a value to an index determined by the caller.
     */
    public final void set(int idx, GlobalDateTime value)
    {
        getUntypedList().set(idx, value);
    }


    /**
     * Make a typed list from a compatible list.
     */
    public static GlobalDateTimeList share(ListBase list)
    {
        UntypedList src = list.getUntypedList();
        int n = src.length();
        GlobalDateTimeList ret = new GlobalDateTimeList(n);
        boolean dynamic = false;
        // Items that are not GlobalDateTime are skipped, and dynamic is set so shareWith knows the
        // source holds other types.
        for (int i = 0; i != n; ++i) {
            final Object a = src.get(i);
            if (a instanceof GlobalDateTime) {
                ret.add((GlobalDateTime)a);
            } else
                dynamic = true;
        }
        // The new list is linked to the source through shareWith.
        ret.shareWith(list, dynamic);
        return ret;
    }


    /**
     * Get the single item of this list.
     */
    public final GlobalDateTime single()
    {
        return Any_as_data_GlobalDateTime.cast(getUntypedList().single());
    }


    /**
     * Construct a slice from the current list starting at an index.
     */
    public final GlobalDateTimeList slice(int start)
    {
        return slice(start, Integer.MAX_VALUE);
    }


    /**
     * Construct a slice from the current list starting at an index.
     */
    public final GlobalDateTimeList slice(int start, int length)
    {
        final UntypedList u = getUntypedList();
        // startRange and endRange clamp the requested range, so slice(0) copies the whole list.
        final int s = u.startRange(start), e = u.endRange(length);
        GlobalDateTimeList r = new GlobalDateTimeList(e - s);
        r.getUntypedList().addRange(u, s, e);
        return r;
    }


    @Override
    public ListBase toDynamic()
    {
        // The dynamic view keeps the date-time item type.
        return DataValueList.share(this).withItemType(BasicType.GLOBAL_DATE_TIME);
    }


    /**
     * Create a view of the list as a generic list.
     */
    public List<GlobalDateTime> toGeneric()
    {
        return new GenericList<GlobalDateTime>(this);
    }


}
