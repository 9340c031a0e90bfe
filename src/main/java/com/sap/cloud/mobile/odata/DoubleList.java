/*
 * Stores doubles in ListBase's untyped list as DoubleValue objects, wrapping each write with
 * DoubleValue.of and unwrapping each read with DoubleValue.unwrap. Searches wrap the probe value
 * the same way, so a match depends on how the untyped list compares DoubleValue objects. copy,
 * slice and sorted return new lists, while from and share build a list from another ListBase,
 * keeping only its DoubleValue items.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class DoubleList extends ListBase implements java.lang.Iterable<Double>
{
    /**
     * Shared sentinel built with the Integer.MIN_VALUE size marker passed to ListBase.
     */
    public static final DoubleList empty = new DoubleList(
            Integer.MIN_VALUE);

    public DoubleList()
    {
        this(4);
    }

    public DoubleList(int initialSize)
    {
        super(initialSize);
    }

    public final void add(double value)
    {
        this.getUntypedList().add(DoubleValue.of(value));
    }

    public final void addAll(DoubleList values)
    {
        this.getUntypedList().addAll(values.getUntypedList());
    }

    public final DoubleList addThis(double value)
    {
        this.add(value);
        return this;
    }

    public final DoubleList copy()
    {
        return this.slice(0);
    }

    /**
     * The result starts with a capacity of at most 4, for example 4 for a list of ten and 1 for a
     * list of one, and grows as matching values are added.
     */
    public final DoubleList filter(
            Function1<Double, Boolean> foundFunction)
    {
        final int size = this.length();
        final DoubleList result = new DoubleList(
                size > 4 ? 4 : size);
        final int len = this.length();
        for (int i = 0; i < len; ++i)
        {
            final double value = this.get(i);
            if (foundFunction.call(value))
            {
                result.add(value);
            }
        }
        return result;
    }

    public final double first()
    {
        return DoubleValue.unwrap(this.getUntypedList(
                ).first());
    }

    /**
     * Adapts the boxed Java list with GenericList.OfDouble, converts it to an untyped list, and
     * passes that to share.
     */
    public static DoubleList from(List<Double> values)
    {
        return share(
                new GenericList.OfDouble(values).toAnyList());
    }

    public final double get(int index)
    {
        return DoubleValue.unwrap(this.getUntypedList(
                ).get(index));
    }

    public final boolean includes(double value)
    {
        return this.indexOf(value) != -1;
    }

    public final int indexOf(double value)
    {
        return this.indexOf(value, 0);
    }

    /**
     * Wraps the probe in a DoubleValue before searching from fromIndex; -1 means no match.
     */
    public final int indexOf(double value, int fromIndex)
    {
        int index = this.getUntypedList().indexOf(DoubleValue.of(
                value), fromIndex);
        return index;
    }

    public final void insertAll(int index, DoubleList values)
    {
        this.getUntypedList().insertAll(index, values.getUntypedList());
    }

    public final void insertAt(int index, double value)
    {
        this.getUntypedList().insertAt(index, DoubleValue.of(value));
    }

    public Iterator<Double> iterator()
    {
        return this.toGeneric().iterator();
    }

    public final double last()
    {
        return DoubleValue.unwrap(this.getUntypedList()
                .last());
    }

    public final int lastIndexOf(double value)
    {
        // Searches backward starting from Integer.MAX_VALUE as the from index.
        return this.lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(double value, int fromIndex)
    {
        int index = this.getUntypedList().lastIndexOf(DoubleValue.of(
                value), fromIndex);
        return index;
    }

    public static DoubleList of(double... values)
    {
        final DoubleList result = new DoubleList(values.length);
        for (double value : values)
        {
            result.add(value);
        }
        return result;
    }

    public final void set(int index, double value)
    {
        this.getUntypedList().set(index, DoubleValue.of(value));
    }

    /**
     * Adds only the DoubleValue items, unwrapped and rewrapped through add, to a new list, and
     * records in copy whether any item was skipped before calling shareWith.
     */
    public static DoubleList share(ListBase list)
    {
        UntypedList untypedList = list.getUntypedList();
        final int length = untypedList.length();
        final DoubleList result = new DoubleList(length);
        boolean copy = false;
        for (int i = 0; i < length; ++i)
        {
            final Object value = untypedList.get(i);
            if (value instanceof DoubleValue)
            {
                result.add(DoubleValue.unwrap(value));
            } else
            {
                copy = true;
            }
        }
        result.shareWith(list, copy);
        return result;
    }

    public final double single()
    {
        return DoubleValue.unwrap(this.getUntypedList()
                .single());
    }

    public final DoubleList slice(int start)
    {
        return this.slice(start, Integer.MAX_VALUE);
    }

    /**
     * Gets the bounds from startRange and endRange, then copies the items between them into a new
     * list sized e - s; copy calls this through slice(0) with Integer.MAX_VALUE as the end.
     */
    public final DoubleList slice(int start, int end)
    {
        UntypedList list = this.getUntypedList();
        final int s = list.startRange(start);
        final int e = list.endRange(end);
        final DoubleList result = new DoubleList(e - s);
        result.getUntypedList().addRange(list, s, e);
        return result;
    }

    /**
     * Sorts a copy, so the order of this list is left as it was.
     */
    public DoubleList sorted()
    {
        final DoubleList result = this.copy();
        result.sort();
        return result;
    }

    /**
     * Shares this list into a DataValueList and tags it with BasicType.DOUBLE as its item type.
     */
    public ListBase toDynamic()
    {
        return DataValueList.share(this).withItemType(BasicType.DOUBLE);
    }

    /**
     * Gives a java.util.List view of this list through GenericList.OfDouble; iterator() goes
     * through this view.
     */
    public List<Double> toGeneric()
    {
        return new GenericList.OfDouble(this);
    }
}
