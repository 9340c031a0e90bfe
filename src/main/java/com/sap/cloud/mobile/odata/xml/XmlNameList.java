/*
 * A typed list of XmlName elements built on the untyped list kept by ListBase. Every member works
 * through getUntypedList(). Reads pass the stored object through Any_as_xml_XmlName.cast before
 * returning it. New lists come from the constructors, of, slice and copy, filter, and share or
 * from, which rebuild a typed list from any other ListBase. Iteration and toGeneric show the same
 * contents as a java.util.List by wrapping this list in GenericList.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class XmlNameList extends ListBase implements Iterable<XmlName> {

    public XmlNameList() {
        this(4);
    }

    public XmlNameList(int count) {
        super(count);
    }

    /**
     * Shared instance built with Integer.MIN_VALUE as its count instead of a real size.
     */
    public static final XmlNameList empty = new XmlNameList(Integer.MIN_VALUE);

    @Override
    public Iterator<XmlName> iterator() {
        // A new GenericList wrapper is made on every call, so each iterator walks the current
        // contents.
        return toGeneric().iterator();
    }

    public final void add(XmlName element) {
        getUntypedList().add(element);
    }

    public final void addAll(XmlNameList other) {
        getUntypedList().addAll(other.getUntypedList());
    }

    public final XmlName first() {
        return Any_as_xml_XmlName.cast(getUntypedList().first());
    }

    public final XmlName get(int index) {
        return Any_as_xml_XmlName.cast(getUntypedList().get(index));
    }

    public final boolean includes(XmlName element) {
        // Relies on indexOf returning -1 when the element is absent; any other index means it is
        // present.
        return indexOf(element) != -1;
    }

    public final int indexOf(XmlName element) {
        return indexOf(element, 0);
    }

    public final int indexOf(XmlName element, int fromIndex) {
        return getUntypedList().indexOf(element, fromIndex);
    }

    public final void insertAll(int index, XmlNameList other) {
        getUntypedList().insertAll(index, other.getUntypedList());
    }

    public final void insertAt(int index, XmlName element) {
        getUntypedList().insertAt(index, element);
    }

    public final XmlName last() {
        return Any_as_xml_XmlName.cast(getUntypedList().last());
    }

    public final int lastIndexOf(XmlName element) {
        return lastIndexOf(element, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(XmlName element, int fromIndex) {
        return getUntypedList().lastIndexOf(element, fromIndex);
    }

    public static XmlNameList of(XmlName... values) {
        // Sized to the argument count, and elements keep the order they were passed in.
        XmlNameList list = new XmlNameList(values.length);
        for (XmlName value : values) {
            list.add(value);
        }
        return list;
    }

    public final void set(int index, XmlName value) {
        getUntypedList().set(index, value);
    }

    /**
     * Keeps only the XmlName entries of the other list, in their original order. Any other entry
     * is dropped and marks the result as tainted before shareWith links the two lists. For
     * example, [name, "x", name] gives a two-element list with tainted set to true.
     */
    public static XmlNameList share(ListBase other) {
        UntypedList otherList = other.getUntypedList();
        int length = otherList.length();
        XmlNameList list = new XmlNameList(length);
        boolean tainted = false;
        for (int i = 0; i < length; i++) {
            Object component = otherList.get(i);
            if (component instanceof XmlName) {
                list.add((XmlName) component);
            } else {
                tainted = true;
            }
        }
        list.shareWith(other, tainted);
        return list;
    }

    public final XmlName single() {
        return Any_as_xml_XmlName.cast(getUntypedList().single());
    }

    public final XmlNameList slice(int fromIndex) {
        return slice(fromIndex, Integer.MAX_VALUE);
    }

    public final XmlNameList slice(int fromIndex, int toIndex) {
        UntypedList list = getUntypedList();
        // Both bounds are passed through startRange and endRange first, so the result count below
        // is computed from the adjusted range.
        fromIndex = list.startRange(fromIndex);
        toIndex = list.endRange(toIndex);
        XmlNameList result = new XmlNameList(toIndex - fromIndex);
        result.getUntypedList().addRange(getUntypedList(), fromIndex, toIndex);
        return result;
    }

    public final XmlNameList addThis(XmlName element) {
        add(element);
        return this;
    }

    public final XmlNameList copy() {
        // Same as slice(0, Integer.MAX_VALUE), with the upper bound adjusted by endRange.
        return slice(0);
    }

    public final XmlNameList filter(Function1<XmlName, Boolean> test) {
        int length = length();
        // The constructor count is capped at 4 no matter how many elements might pass the test. A
        // length of 10 gives 4, and a length of 2 gives 2.
        int exactLength = (length > 4) ? 4 : length;
        XmlNameList list = new XmlNameList(exactLength);
        int count = length();
        for (int index = 0; index < count; index++) {
            XmlName element = get(index);
            // Matching elements are added in their original order, and the source list is not
            // changed.
            if (test.call(element)) {
                list.add(element);
            }
        }
        return list;
    }

    public static XmlNameList from(List<XmlName> source) {
        // Wraps the java List, turns it into an untyped list and passes it through share, so the
        // same XmlName-only filtering and taint marking apply.
        return share(new GenericList<>(source).toAnyList());
    }

    public List<XmlName> toGeneric() {
        return new GenericList<>(this);
    }

}
