/*
 * A typed list of XmlNode elements built on the untyped list kept by ListBase. Every member works
 * through getUntypedList(). Lookups return the stored object after passing it through
 * Any_as_xml_XmlNode.cast. New lists come from the constructors, of, slice and copy, filter, and
 * share or from, which rebuild a typed list from another ListBase. toGeneric and the iterator show
 * the contents as a java.util.List through a GenericList wrapper.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class XmlNodeList extends ListBase implements Iterable<XmlNode> {

    public XmlNodeList() {
        this(4);
    }

    public XmlNodeList(int count) {
        super(count);
    }

    /**
     * Shared instance created with Integer.MIN_VALUE as its count rather than a real size.
     */
    public static final XmlNodeList empty = new XmlNodeList(Integer.MIN_VALUE);

    @Override
    public Iterator<XmlNode> iterator() {
        // Builds a fresh GenericList on each call, so every iterator reflects the list as it is
        // now.
        return toGeneric().iterator();
    }

    public final void add(XmlNode element) {
        getUntypedList().add(element);
    }

    public final void addAll(XmlNodeList other) {
        getUntypedList().addAll(other.getUntypedList());
    }

    public final XmlNode first() {
        return Any_as_xml_XmlNode.cast(getUntypedList().first());
    }

    public final XmlNode get(int index) {
        return Any_as_xml_XmlNode.cast(getUntypedList().get(index));
    }

    public final boolean includes(XmlNode element) {
        // Depends on indexOf giving -1 for a missing element; any other result counts as present.
        return indexOf(element) != -1;
    }

    public final int indexOf(XmlNode element) {
        return indexOf(element, 0);
    }

    public final int indexOf(XmlNode element, int fromIndex) {
        return getUntypedList().indexOf(element, fromIndex);
    }

    public final void insertAll(int index, XmlNodeList other) {
        getUntypedList().insertAll(index, other.getUntypedList());
    }

    public final void insertAt(int index, XmlNode element) {
        getUntypedList().insertAt(index, element);
    }

    public final XmlNode last() {
        return Any_as_xml_XmlNode.cast(getUntypedList().last());
    }

    public final int lastIndexOf(XmlNode element) {
        return lastIndexOf(element, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(XmlNode element, int fromIndex) {
        return getUntypedList().lastIndexOf(element, fromIndex);
    }

    public static XmlNodeList of(XmlNode... values) {
        // The list is sized to the number of arguments, and their order is kept.
        XmlNodeList list = new XmlNodeList(values.length);
        for (XmlNode value : values) {
            list.add(value);
        }
        return list;
    }

    public final void set(int index, XmlNode value) {
        getUntypedList().set(index, value);
    }

    /**
     * Copies only the entries of the other list that are XmlNode instances, in order. Any other
     * object is skipped and sets tainted, which is passed to shareWith. For example, [node, 7,
     * node] yields two nodes with tainted true.
     */
    public static XmlNodeList share(ListBase other) {
        UntypedList otherList = other.getUntypedList();
        int length = otherList.length();
        XmlNodeList list = new XmlNodeList(length);
        boolean tainted = false;
        for (int i = 0; i < length; i++) {
            Object component = otherList.get(i);
            if (component instanceof XmlNode) {
                list.add((XmlNode) component);
            } else {
                tainted = true;
            }
        }
        list.shareWith(other, tainted);
        return list;
    }

    public final XmlNode single() {
        return Any_as_xml_XmlNode.cast(getUntypedList().single());
    }

    public final XmlNodeList slice(int fromIndex) {
        return slice(fromIndex, Integer.MAX_VALUE);
    }

    public final XmlNodeList slice(int fromIndex, int toIndex) {
        UntypedList list = getUntypedList();
        // The range is adjusted by startRange and endRange before use, and the new list's count is
        // the difference of the adjusted bounds.
        fromIndex = list.startRange(fromIndex);
        toIndex = list.endRange(toIndex);
        XmlNodeList result = new XmlNodeList(toIndex - fromIndex);
        result.getUntypedList().addRange(getUntypedList(), fromIndex, toIndex);
        return result;
    }

    public final XmlNodeList addThis(XmlNode element) {
        add(element);
        return this;
    }

    public final XmlNodeList copy() {
        // Delegates to slice(0, Integer.MAX_VALUE), whose upper bound endRange then adjusts.
        return slice(0);
    }

    public final XmlNodeList filter(Function1<XmlNode, Boolean> test) {
        int length = length();
        // The count given to the new list never exceeds 4, whatever the source length. For
        // example, 9 elements give 4, and 3 give 3.
        int exactLength = (length > 4) ? 4 : length;
        XmlNodeList list = new XmlNodeList(exactLength);
        int count = length();
        for (int index = 0; index < count; index++) {
            XmlNode element = get(index);
            // Elements that pass are kept in source order, and this list stays unchanged.
            if (test.call(element)) {
                list.add(element);
            }
        }
        return list;
    }

    public static XmlNodeList from(List<XmlNode> source) {
        // The java List is wrapped and converted to an untyped list, then handed to share, so
        // non-XmlNode entries are dropped and flagged as tainted.
        return share(new GenericList<>(source).toAnyList());
    }

    public List<XmlNode> toGeneric() {
        return new GenericList<>(this);
    }

}
