/*
 * Presents an untyped list held by ListBase as a list of GeometryValue, casting each item on the
 * way out through Any_as_data_GeometryValue. Lists are built with of, from or share. share copies
 * only the geometry items of another list and then shares storage state with it. slice, copy and
 * filter return new lists, toGeneric and iterator expose a java.util view, and toDynamic rewraps
 * the items as a DataValueList typed GEOMETRY_VALUE.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class GeometryValueList extends ListBase implements Iterable<GeometryValue>
{
    public GeometryValueList() { this(4); }

    public GeometryValueList(int capacity) { super(capacity); }

    public final void add(GeometryValue value) { getUntypedList().add(value); }

    public final void addAll(GeometryValueList value) { getUntypedList().addAll(value.getUntypedList()); }

    public final GeometryValueList addThis(GeometryValue value)
    {
        add(value);
        return this;
    }

    public final GeometryValueList copy() { return slice(0); }

    public final GeometryValueList filter(Function1<GeometryValue, Boolean> predicate)
    {
        int size = length();
        // Initial capacity is the length capped at 4, e.g. 10 items start at capacity 4 and 2
        // items at capacity 2.
        GeometryValueList result = new GeometryValueList(size > 4 ? 4 : size);
        for (int index = 0, count = length(); index < count; index++)
        {
            GeometryValue item = get(index);
            if (predicate.call(item).booleanValue())
                result.add(item);
        }
        return result;
    }

    public final GeometryValue first() { return Any_as_data_GeometryValue.cast(getUntypedList().first()); }

    public static GeometryValueList from(List<GeometryValue> values)
    {
        // Goes through share, so a null entry in the Java list fails its instanceof test and is
        // left out of the result.
        return share(new GenericList<GeometryValue>(values).toAnyList());
    }

    public final GeometryValue get(int index) { return Any_as_data_GeometryValue.cast(getUntypedList().get(index)); }

    public final boolean includes(GeometryValue value) { return indexOf(value) != -1; }

    public final int indexOf(GeometryValue value) { return indexOf(value, 0); }

    public final int indexOf(GeometryValue value, int start) { return getUntypedList().indexOf(value, start); }

    public final void insertAll(int index, GeometryValueList items) { getUntypedList().insertAll(index, items.getUntypedList()); }

    public final void insertAt(int index, GeometryValue value) { getUntypedList().insertAt(index, value); }

    @Override public Iterator<GeometryValue> iterator() { return toGeneric().iterator(); }

    public final GeometryValue last() { return Any_as_data_GeometryValue.cast(getUntypedList().last()); }

    /**
     * Starting at Integer.MAX_VALUE lets the search cover the whole list.
     */
    public final int lastIndexOf(GeometryValue value) { return lastIndexOf(value, Integer.MAX_VALUE); }

    public final int lastIndexOf(GeometryValue value, int start) { return getUntypedList().lastIndexOf(value, start); }

    public static GeometryValueList of(GeometryValue ... values)
    {
        GeometryValueList result = new GeometryValueList(values.length);
        for (GeometryValue value : values)
            result.add(value);
        return result;
    }

    public final void set(int index, GeometryValue value) { getUntypedList().set(index, value); }

    public static GeometryValueList share(ListBase list)
    {
        // Copies only items that are GeometryValue instances; any other item is skipped and sets
        // mixedTypes, which shareWith receives with the source list. For a source holding a point,
        // a string and a polygon, the result holds the point and the polygon, and mixedTypes is
        // true.
        boolean mixedTypes = false;
        UntypedList items = list.getUntypedList();
        int count = items.length();
        GeometryValueList result = new GeometryValueList(count);
        for (int index = 0; index < count; index++)
        {
            Object nextItem = items.get(index);
            if (nextItem instanceof GeometryValue)
                result.add((GeometryValue)nextItem);
            else
                mixedTypes = true;
        }
        result.shareWith(list, mixedTypes);
        return result;
    }

    public final GeometryValue single() { return Any_as_data_GeometryValue.cast(getUntypedList().single()); }

    public final GeometryValueList slice(int start) { return slice(start, Integer.MAX_VALUE); }

    public final GeometryValueList slice(int start, int end)
    {
        UntypedList items = getUntypedList();
        // startRange and endRange turn the requested bounds into positions within the list, which
        // is how slice(0), with end Integer.MAX_VALUE, copies every item.
        start = items.startRange(start);
        end = items.endRange(end);
        GeometryValueList result = new GeometryValueList(end - start);
        result.getUntypedList().addRange(items, start, end);
        return result;
    }

    @Override public ListBase toDynamic() { return DataValueList.share(this).withItemType(BasicType.GEOMETRY_VALUE); }

    public List<GeometryValue> toGeneric() { return new GenericList<GeometryValue>(this); }

    static public final GeometryValueList empty = new GeometryValueList(Integer.MIN_VALUE);
}
