/*
 * Keeps an ordered, growable list of arbitrary Objects over the untyped list held by ListBase, and
 * passes typed reads through AnyAsObject.cast. It is built directly, from varargs, or by sharing
 * another ListBase or java.util.List. Copy, slice and filter return new lists, while searching and
 * in-place changes by index are passed on to the untyped list.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AnyAsObject;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class ObjectList extends ListBase implements Iterable<Object> {

    /** Empty and immutable */
    public static final ObjectList empty = new ObjectList(Integer.MIN_VALUE);

    public ObjectList() {
        // Starts with room for 4 elements.
        this(4);
    }

    public ObjectList(int capacity) {
        super(capacity);
    }

    public final void add(Object propertyValue) {
        getUntypedList().add(propertyValue);
    }

    public final void addAll(ObjectList propertyValue) {
        getUntypedList().addAll(propertyValue.getUntypedList());
    }

    public final ObjectList addThis(Object propertyValue) {
        ObjectList result = this;
        add(propertyValue);
        return result;
    }

    public final ObjectList copy() {
        return slice(0);
    }

    public final ObjectList filter(Function1<Object, Boolean> test) {
        int len = length();
        // The new list starts with at most 4 slots whatever the source length; e.g. 9 elements
        // give 4 and 3 elements give 3.
        int cap = len > 4 ? 4 : len;
        ObjectList result = new ObjectList(cap);
        len = length();
        for (int i = 0; i < len; ++i) {
            Object element = get(i);
            if (test.call(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public final Object first() {
        return AnyAsObject.cast(getUntypedList().first());
    }

    public static ObjectList from(List<Object> list) {
        // Wraps the java.util.List in a GenericList, converts it to untyped form and builds the
        // result through share.
        return ObjectList.share(new GenericList<Object>(list).toAnyList());
    }

    public final Object get(int index) {
        return AnyAsObject.cast(getUntypedList().get(index));
    }

    public final boolean includes(Object propertyValue) {
        // Any index other than -1 counts as found.
        return indexOf(propertyValue) != -1;
    }

    public final int indexOf(Object propertyValue) {
        return indexOf(propertyValue, 0);
    }

    public final int indexOf(Object propertyValue, int start) {
        return getUntypedList().indexOf(propertyValue, start);
    }

    public final void insertAll(int index, ObjectList propertyValue) {
        getUntypedList().insertAll(index, propertyValue.getUntypedList());
    }

    public final void insertAt(int index, Object propertyValue) {
        getUntypedList().insertAt(index, propertyValue);
    }

    @Override
    public Iterator<Object> iterator() {
        return toGeneric().iterator();
    }

    public final Object last() {
        return AnyAsObject.cast(getUntypedList().last());
    }

    public final int lastIndexOf(Object propertyValue) {
        return lastIndexOf(propertyValue, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(Object propertyValue, int start) {
        return getUntypedList().lastIndexOf(propertyValue, start);
    }

    public static ObjectList of(Object... items) {
        // The capacity equals the argument count, and the arguments keep their order.
        ObjectList result = new ObjectList(items.length);
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }

    public final void set(int index, Object propertyValue) {
        getUntypedList().set(index, propertyValue);
    }

    /**
     * Builds a typed copy of the other list's elements, then passes the source and the useGeneral
     * flag to shareWith.
     */
    public static ObjectList share(ListBase other) {
        UntypedList untyped = other.getUntypedList();
        int n = untyped.length();
        ObjectList result = new ObjectList(n);
        boolean useGeneral = false;
        for (int i = 0; i < n; ++i) {
            Object item = untyped.get(i);
            // Every non-null item passes this test, so only null elements set useGeneral; those
            // nulls are also left out of the copied list before shareWith runs.
            if (item instanceof Object) {
                Object propertyValue = (Object) item;
                result.add(propertyValue);
            }
            else {
                useGeneral = true;
            }
        }
        result.shareWith(other, useGeneral);
        return result;
    }

    public final Object single() {
        return AnyAsObject.cast(getUntypedList().single());
    }

    public final ObjectList slice(int start) {
        // Passes Integer.MAX_VALUE as the end bound, which endRange normalizes before copying.
        return slice(start, Integer.MAX_VALUE);
    }

    public final ObjectList slice(int start, int end) {
        UntypedList a = getUntypedList();
        // The untyped list normalizes both bounds first; the new capacity is the resulting count
        // end - start.
        start = a.startRange(start);
        end = a.endRange(end);
        ObjectList result = new ObjectList(end - start);
        result.getUntypedList().addRange(a, start, end);
        return result;
    }

    /**
     * iterator() goes through this wrapper.
     */
    public List<Object> toGeneric() {
        return new GenericList<Object>(this);
    }

}
