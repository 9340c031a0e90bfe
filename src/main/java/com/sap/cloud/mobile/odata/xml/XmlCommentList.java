/*
 * A typed list of XmlComment nodes layered over ListBase's untyped storage. Mutators forward
 * values unchanged. Accessors such as get, first, last and single cast through
 * Any_as_xml_XmlComment, so an item of another type only fails with CastException when it is read
 * back. copy and slice produce new lists over a clamped range. share and from wrap an existing
 * untyped list, noting whether it contains non-comment items.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class XmlCommentList extends ListBase implements Iterable<XmlComment>
{
    @Override
    public Iterator<XmlComment> iterator()
    {
        return toGeneric().iterator();
    }
    public static final XmlCommentList empty = new XmlCommentList(Integer.MIN_VALUE);

    public XmlCommentList()
    {
        this(4);
    }

    public XmlCommentList(int capacity)
    {
        super(capacity);
    }

    public final void add(XmlComment value)
    {
        getUntypedList().add(value);
    }

    public final void addAll(XmlCommentList values)
    {
        getUntypedList().addAll(values.getUntypedList());
    }

    public final XmlCommentList addThis(XmlComment value)
    {
        add(value);
        return this;
    }

    public final XmlCommentList copy()
    {
        return slice(0);
    }

    public final XmlCommentList filter(Function1<XmlComment, Boolean> predicate)
    {
        // Reserves at most 4 slots up front, or fewer for a shorter list, for example 3 for a
        // three-item list. Items pass through in their original order.
        int initialCapacity = length() > 4 ? 4 : length();
        XmlCommentList result = new XmlCommentList(initialCapacity);
        int count = length();
        for (int i = 0; i < count; i++)
        {
            XmlComment obj = get(i);
            if (predicate.call(obj))
                result.add(obj);
        }

        return result;
    }

    public final XmlComment first()
    {
        return Any_as_xml_XmlComment.cast(getUntypedList().first());
    }

    public static XmlCommentList from(List<XmlComment> list)
    {
        // Routes the java.util.List through GenericList into an untyped list, then adopts it with
        // share so mixed content is detected.
        return XmlCommentList.share(new GenericList<>(list).toAnyList());
    }

    public final XmlComment get(int index)
    {
        return Any_as_xml_XmlComment.cast(getUntypedList().get(index));
    }

    public final boolean includes(XmlComment value)
    {
        // Works because the untyped indexOf reports a miss as -1.
        return indexOf(value) != -1;
    }

    public final int indexOf(XmlComment value)
    {
        return indexOf(value, 0);
    }

    public final int indexOf(XmlComment value, int fromIndex)
    {
        return getUntypedList().indexOf(value, fromIndex);
    }

    public final void insertAll(int index, XmlCommentList values)
    {
        getUntypedList().insertAll(index, values.getUntypedList());
    }

    public final void insertAt(int index, XmlComment value)
    {
        getUntypedList().insertAt(index, value);
    }

    public final XmlComment last()
    {
        return Any_as_xml_XmlComment.cast(getUntypedList().last());
    }

    public final int lastIndexOf(XmlComment value)
    {
        // Passing Integer.MAX_VALUE starts the backward search at the last element, with clamping
        // left to the untyped lastIndexOf.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(XmlComment value, int fromIndex)
    {
        return getUntypedList().lastIndexOf(value, fromIndex);
    }

    public static XmlCommentList of(XmlComment... values)
    {
        XmlCommentList collection = new XmlCommentList(values.length);
        for (XmlComment value : values)
            collection.add(value);

        return collection;
    }

    public final void set(int index, XmlComment value)
    {
        getUntypedList().set(index, value);
    }

    /**
     * Copies only the items that are XmlComment into a new list sized to the source. Any other
     * item, null included, is skipped and raises the needsTypeCheck flag, which is passed with the
     * source to shareWith.
     */
    public static XmlCommentList share(ListBase untypedSource)
    {
        UntypedList actualUntypedList = untypedSource.getUntypedList();
        int length = actualUntypedList.length();
        XmlCommentList copy = new XmlCommentList(length);
        // This stays false only when every source item is an XmlComment. An empty source also
        // leaves it false.
        boolean needsTypeCheck = false;
        for (int i = 0; i < length; i++)
        {
            Object obj = actualUntypedList.get(i);
            if (obj instanceof XmlComment)
                copy.add((XmlComment) obj);
            else
                needsTypeCheck = true;
        }

        copy.shareWith(untypedSource, needsTypeCheck);
        return copy;
    }

    public final XmlComment single()
    {
        return Any_as_xml_XmlComment.cast(getUntypedList().single());
    }

    public final XmlCommentList slice(int startIndex)
    {
        return slice(startIndex, Integer.MAX_VALUE);
    }

    /**
     * startRange and endRange adjust both bounds before the copy, and the new list's capacity is
     * their difference. For example, slice(2, 5) on a long list allocates 3 slots, and copy()
     * passes 0 and Integer.MAX_VALUE to take everything.
     */
    public final XmlCommentList slice(int startIndex, int endIndex)
    {
        UntypedList actualUntypedList = getUntypedList();
        int correctStartIndex = actualUntypedList.startRange(startIndex);
        int correctEndIndex = actualUntypedList.endRange(endIndex);
        XmlCommentList result = new XmlCommentList(correctEndIndex - correctStartIndex);
        result.getUntypedList().addRange(actualUntypedList, correctStartIndex, correctEndIndex);
        return result;
    }

    public List<XmlComment> toGeneric()
    {
        return new GenericList<>(this);
    }
}
