/*
 * A typed view over the untyped list that ListBase holds, storing XmlAttribute objects. Every
 * typed read, such as get, first, last and single, goes through Any_as_xml_XmlAttribute.cast, so a
 * stored item of another type surfaces as a CastException at read time. Writes pass values
 * straight through to the untyped list. copy and slice build fresh lists from a clamped index
 * range. share and from adopt an existing untyped list and record whether it holds foreign items.
 * Iteration wraps the list in a GenericList.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class XmlAttributeList extends ListBase implements Iterable<XmlAttribute>
{
    @Override
    public Iterator<XmlAttribute> iterator()
    {
        return toGeneric().iterator();
    }
    public static final XmlAttributeList empty = new XmlAttributeList(Integer.MIN_VALUE);

    public XmlAttributeList()
    {
        this(4);
    }

    public XmlAttributeList(int capacity)
    {
        super(capacity);
    }

    public final void add(XmlAttribute value)
    {
        getUntypedList().add(value);
    }

    public final void addAll(XmlAttributeList values)
    {
        getUntypedList().addAll(values.getUntypedList());
    }

    public final XmlAttributeList addThis(XmlAttribute value)
    {
        add(value);
        return this;
    }

    public final XmlAttributeList copy()
    {
        return slice(0);
    }

    public final XmlAttributeList filter(Function1<XmlAttribute, Boolean> predicate)
    {
        // Starts with a capacity of min(length, 4), for example 2 for a two-item list and 4 for a
        // ten-item list. Matching items keep their original order.
        int initialCapacity = length() > 4 ? 4 : length();
        XmlAttributeList result = new XmlAttributeList(initialCapacity);
        int count = length();
        for (int i = 0; i < count; i++)
        {
            XmlAttribute obj = get(i);
            if (predicate.call(obj))
                result.add(obj);
        }

        return result;
    }

    public final XmlAttribute first()
    {
        return Any_as_xml_XmlAttribute.cast(getUntypedList().first());
    }

    /**
     * Converts the java.util.List to an untyped list and then adopts it through share, so the
     * foreign-item check runs.
     */
    public static XmlAttributeList from(List<XmlAttribute> list)
    {
        return XmlAttributeList.share(new GenericList<>(list).toAnyList());
    }

    public final XmlAttribute get(int index)
    {
        return Any_as_xml_XmlAttribute.cast(getUntypedList().get(index));
    }

    public final boolean includes(XmlAttribute value)
    {
        // Relies on the untyped indexOf returning -1 for a miss.
        return indexOf(value) != -1;
    }

    public final int indexOf(XmlAttribute value)
    {
        return indexOf(value, 0);
    }

    public final int indexOf(XmlAttribute value, int fromIndex)
    {
        return getUntypedList().indexOf(value, fromIndex);
    }

    public final void insertAll(int index, XmlAttributeList values)
    {
        getUntypedList().insertAll(index, values.getUntypedList());
    }

    public final void insertAt(int index, XmlAttribute value)
    {
        getUntypedList().insertAt(index, value);
    }

    public final XmlAttribute last()
    {
        return Any_as_xml_XmlAttribute.cast(getUntypedList().last());
    }

    public final int lastIndexOf(XmlAttribute value)
    {
        // Integer.MAX_VALUE as the starting index makes the search cover the whole list from the
        // end, leaving any clamping to the untyped lastIndexOf.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(XmlAttribute value, int fromIndex)
    {
        return getUntypedList().lastIndexOf(value, fromIndex);
    }

    public static XmlAttributeList of(XmlAttribute... values)
    {
        XmlAttributeList collection = new XmlAttributeList(values.length);
        for (XmlAttribute value : values)
            collection.add(value);

        return collection;
    }

    public final void set(int index, XmlAttribute value)
    {
        getUntypedList().set(index, value);
    }

    /**
     * Builds a list sized to the source and adds to it each item that is an XmlAttribute, so other
     * items, including nulls, are left out of the typed copy. It then calls shareWith with the
     * source and a flag.
     */
    public static XmlAttributeList share(ListBase untypedSource)
    {
        UntypedList actualUntypedList = untypedSource.getUntypedList();
        int length = actualUntypedList.length();
        XmlAttributeList copy = new XmlAttributeList(length);
        // The flag becomes true as soon as one item is not an XmlAttribute. For example, a source
        // of [attribute, null] yields true.
        boolean needsTypeCheck = false;
        for (int i = 0; i < length; i++)
        {
            Object obj = actualUntypedList.get(i);
            if (obj instanceof XmlAttribute)
                copy.add((XmlAttribute) obj);
            else
                needsTypeCheck = true;
        }

        copy.shareWith(untypedSource, needsTypeCheck);
        return copy;
    }

    public final XmlAttribute single()
    {
        return Any_as_xml_XmlAttribute.cast(getUntypedList().single());
    }

    public final XmlAttributeList slice(int startIndex)
    {
        return slice(startIndex, Integer.MAX_VALUE);
    }

    /**
     * Clamps both bounds through startRange and endRange before sizing the result. Because the end
     * defaults to Integer.MAX_VALUE, slice(0) copies the whole list.
     */
    public final XmlAttributeList slice(int startIndex, int endIndex)
    {
        UntypedList actualUntypedList = getUntypedList();
        int correctStartIndex = actualUntypedList.startRange(startIndex);
        int correctEndIndex = actualUntypedList.endRange(endIndex);
        // The capacity equals the clamped span, so a slice from 1 to 3 reserves exactly 2 slots.
        XmlAttributeList result = new XmlAttributeList(correctEndIndex - correctStartIndex);
        result.getUntypedList().addRange(actualUntypedList, correctStartIndex, correctEndIndex);
        return result;
    }

    public List<XmlAttribute> toGeneric()
    {
        return new GenericList<>(this);
    }
}
