/*
 * A typed list of DataMethod items layered over the untyped storage that ListBase provides. Every
 * read casts the stored element back through Any_as_data_DataMethod, and every write goes straight
 * to the untyped list. Sorting support comes from SortBy, which orders methods by name. The share
 * and from methods build a typed view of another list's contents and then link it to that list
 * through shareWith.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class DataMethodList
    extends
        ListBase
    implements
        Iterable<DataMethod>
{
    public final void add(final DataMethod item)
    {
        this.getUntypedList().add(item);
    }

    public final void addAll(final DataMethodList arg)
    {
        this.getUntypedList().addAll(arg.getUntypedList());
    }

    public final DataMethodList addThis(final DataMethod item)
    {
        this.add(item);
        return this;
    }

    public final DataMethodList copy()
    {
        return this.slice(0);
    }

    public final DataMethodList filter(final Function1<DataMethod,Boolean> predicate)
    {
        int len = this.length();
        // The starting capacity is capped at 4 whatever the source size. For example, 10 elements
        // give 4 and 2 elements give 2.
        DataMethodList output = new DataMethodList(len > 4 ? 4: len);
        len = this.length();
        for (int i = 0; i < len; i++)
        {
            DataMethod e = this.get(i);
            // The predicate's Boolean is unboxed here, so a predicate that returns null throws
            // NullPointerException.
            if (predicate.call(e).booleanValue())
            {
                output.add(e);
            }

        }

        return output;
    }

    public final DataMethod first()
    {
        return Any_as_data_DataMethod.cast(this.getUntypedList().first());
    }

    public static DataMethodList from(final List<DataMethod> arr)
    {
        // The Java list is wrapped as an untyped list first and then goes through share, so items
        // that are not DataMethod instances are dropped.
        return share(new GenericList<DataMethod>(arr).toAnyList());
    }

    public final DataMethod get(int index)
    {
        return Any_as_data_DataMethod.cast(this.getUntypedList().get(index));
    }

    public Comparer getComparer()
    {
        return DataMethodList.SortBy.singleton;
    }

    public final boolean includes(final DataMethod item)
    {
        // indexOf returns -1 when the item is absent, so any other result means the item is
        // present.
        return this.indexOf(item) != -1;
    }

    public final int indexOf(final DataMethod item)
    {
        return this.indexOf(item, 0);
    }

    public final int indexOf(final DataMethod item, int startIndex)
    {
        return this.getUntypedList().indexOf(item, startIndex);
    }

    public final void insertAll(int index, final DataMethodList arg)
    {
        this.getUntypedList().insertAll(index, arg.getUntypedList());
    }

    public final void insertAt(int index, final DataMethod item)
    {
        this.getUntypedList().insertAt(index, item);
    }

    public Iterator<DataMethod> iterator()
    {
        return this.toGeneric().iterator();
    }

    public final DataMethod last()
    {
        return Any_as_data_DataMethod.cast(this.getUntypedList().last());
    }

    public final int lastIndexOf(final DataMethod item)
    {
        // Integer.MAX_VALUE as endIndex lets the backward search start at the end of the list.
        return this.lastIndexOf(item, 0x7fffffff);
    }

    public final int lastIndexOf(final DataMethod item, int endIndex)
    {
        return this.getUntypedList().lastIndexOf(item, endIndex);
    }

    public static DataMethodList of(final DataMethod... args)
    {
        DataMethodList result = new DataMethodList(args.length);
        for (final DataMethod a: args)
        {
            result.add(a);
        }

        return result;
    }

    public final void set(int pos, final DataMethod item)
    {
        this.getUntypedList().set(pos, item);
    }

    /**
     * Only DataMethod elements are copied into the typed list. For example, a backing list [m1,
     * "x", m2] gives [m1, m2] with isSparse true, and that flag is then passed to shareWith.
     */
    public static DataMethodList share(final ListBase backingList)
    {
        final UntypedList arg = backingList.getUntypedList();
        int len = arg.length();
        DataMethodList valList = new DataMethodList(len);
        boolean isSparse = false;
        for (int i = 0; i < len; i++)
        {
            Object e = arg.get(i);
            if (e instanceof DataMethod)
            {
                valList.add((DataMethod)e);
            }
            else
            {
                isSparse = true;
            }

        }

        valList.shareWith(backingList, isSparse);
        return valList;
    }

    public final DataMethod single()
    {
        return Any_as_data_DataMethod.cast(this.getUntypedList().single());
    }

    public final DataMethodList slice(int begin)
    {
        // Integer.MAX_VALUE as the end bound means "through the end of the list".
        return this.slice(begin, 0x7fffffff);
    }

    public final DataMethodList slice(int start, int end)
    {
        final UntypedList v = this.getUntypedList();
        int vStart = v.startRange(start);
        int vEnd = v.endRange(end);
        // The output is sized exactly to vEnd - vStart, the number of elements that addRange
        // copies.
        DataMethodList output = new DataMethodList(vEnd - vStart);
        output.getUntypedList().addRange(v, vStart, vEnd);
        return output;
    }

    public DataMethodList sorted()
    {
        // The copy is sorted rather than this list, so the receiver keeps its original order.
        DataMethodList output = this.copy();
        output.sort();
        return output;
    }

    public List<DataMethod> toGeneric()
    {
        return new GenericList<DataMethod>(this);
    }

    public DataMethodList()
    {
        this(4);
    }

    public DataMethodList(int capacity)
    {
        super(capacity);
    }

    static class SortBy
        extends
            Comparer
    {
        /**
         * Methods are ordered by getName, which DataMethod answers with its qualified name.
         */
        public int compare(Object xany, Object yany)
        {
            DataMethod x = Any_as_data_DataMethod.cast(xany);
            DataMethod y = Any_as_data_DataMethod.cast(yany);
            return StringFunction.compareTo(x.getName(), y.getName());
        }

        private SortBy()
        {
        }

        /**
         * SortBy holds no state, so this one instance serves every list.
         */
        public static final DataMethodList.SortBy singleton = new DataMethodList.SortBy();
    }

    /**
     * This is a single static instance shared by all callers, so anything added to it is visible
     * through every use of this field.
     */
    public static final DataMethodList empty = new DataMethodList(Integer.MIN_VALUE);
}
