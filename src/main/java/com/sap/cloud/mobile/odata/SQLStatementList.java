/*
 * Typed list of SQLStatementWrapper objects on top of ListBase's untyped storage, the type that
 * SQLStatementCache.values fills. Each method delegates to getUntypedList(); reads cast back
 * through Any_as_data_SQLStatementWrapper, while writes store wrappers unchanged. from and share
 * build this type from other lists, and slice, copy and filter build new lists from the stored
 * elements.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

class SQLStatementList extends ListBase implements Iterable<SQLStatementWrapper>
{
    /**
     * Built with Integer.MIN_VALUE, which ListBase receives as the capacity of the shared empty
     * list.
     */
    public final static SQLStatementList empty = new SQLStatementList(Integer.MIN_VALUE);

// public:
    public SQLStatementList() { this(4); }

    public SQLStatementList(int capacity) { super(capacity); }

    public final void add(SQLStatementWrapper value) { getUntypedList().add(value); }
    public final void addAll(SQLStatementList otherList) { getUntypedList().addAll(otherList.getUntypedList()); }
    public final SQLStatementList addThis(SQLStatementWrapper value) { add(value); return this; }
    public final SQLStatementList copy() { return slice(0); }

    /**
     * The result's capacity is capped at 4 and grows as matches are added; for example, 10
     * elements start it at 4 and 2 elements at 2. Elements keep their order.
     */
    public final SQLStatementList filter(Function1<SQLStatementWrapper, Boolean> criteria)
    {
        int l = length();
        int c = l > 4 ? 4 : l;
        SQLStatementList items = new SQLStatementList(c);
        int k = length();

        for (int i = 0; i < k; i += 1)
        {
            SQLStatementWrapper v = get(i);

            if (criteria.call(v))
            {
                items.add(v);
            }
        }
        return items;
    }

    public final SQLStatementWrapper first() { return Any_as_data_SQLStatementWrapper.cast(getUntypedList().first()); }

    public static SQLStatementList from(List<SQLStatementWrapper> value)
    {
        // The Java list is wrapped as a GenericList and then converted through share.
        return share(new GenericList<SQLStatementWrapper>(value).toAnyList());
    }

    public final SQLStatementWrapper get(int index) { return Any_as_data_SQLStatementWrapper.cast(getUntypedList().get(index)); }
    public final boolean includes(SQLStatementWrapper value) { return indexOf(value) != -1; }
    public final int indexOf(SQLStatementWrapper value) { return indexOf(value, 0); }
    public final int indexOf(SQLStatementWrapper value, int fromIndex) { return getUntypedList().indexOf(value, fromIndex); }
    public final void insertAll(int index, SQLStatementList values) { getUntypedList().insertAll(index, values.getUntypedList()); }
    public final void insertAt(int index, SQLStatementWrapper value) { getUntypedList().insertAt(index, value); }
    /**
     * Iteration goes through a GenericList view created on each call.
     */
    public Iterator<SQLStatementWrapper> iterator() { return toGeneric().iterator(); }
    public final SQLStatementWrapper last() { return Any_as_data_SQLStatementWrapper.cast(getUntypedList().last()); }
    /**
     * Passes Integer.MAX_VALUE as the start index, so the search is not limited by any real list
     * length.
     */
    public final int lastIndexOf(SQLStatementWrapper value) { return lastIndexOf(value, Integer.MAX_VALUE); }
    public final int lastIndexOf(SQLStatementWrapper value, int fromIndex) { return getUntypedList().lastIndexOf(value, fromIndex); }

    public static SQLStatementList of(SQLStatementWrapper... items)
    {
        SQLStatementList list = new SQLStatementList(items.length);

        for (SQLStatementWrapper v : items)
        {
            list.add(v);
        }
        return list;
    }

    public final void set(int index, SQLStatementWrapper value) { getUntypedList().set(index, value); }

    /**
     * Copies each SQLStatementWrapper element into a new list; any other element is dropped and
     * sets escape, which shareWith receives together with the source. For example, [w1, null, w2]
     * gives [w1, w2] with escape true, because null fails instanceof.
     */
    public static SQLStatementList share(ListBase value)
    {
        UntypedList src = value.getUntypedList();
        int l = src.length();
        SQLStatementList dest = new SQLStatementList(l);
        boolean escape = false;

        for (int i = 0; i < l; i += 1)
        {
            Object v = src.get(i);

            if (v instanceof SQLStatementWrapper)
            {
                dest.add((SQLStatementWrapper)v);
            }
            else
            {
                escape = true;
            }
        }
        dest.shareWith(value, escape);
        return dest;
    }

    public final SQLStatementWrapper single() { return Any_as_data_SQLStatementWrapper.cast(getUntypedList().single()); }
    public final SQLStatementList slice(int from) { return slice(from, Integer.MAX_VALUE); }

    /**
     * startRange and endRange turn from and to into the bounds i and j, and the new list is sized
     * to j - i before addRange copies that range; copy relies on slice(0), whose end is
     * Integer.MAX_VALUE.
     */
    public final SQLStatementList slice(int from, int to)
    {
        UntypedList src = getUntypedList();
        int i = src.startRange(from);
        int j = src.endRange(to);
        SQLStatementList dest = new SQLStatementList(j - i);
        dest.getUntypedList().addRange(src, i, j);
        return dest;
    }

    public List<SQLStatementWrapper> toGeneric() { return new GenericList<>(this); }

}
