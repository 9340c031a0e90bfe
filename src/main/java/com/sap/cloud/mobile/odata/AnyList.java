/*
 * Holds values of any type in an ordered list backed by ListBase's untyped list, reading every
 * element back through ObjectAsAny.cast. Add, insert and index operations forward to the untyped
 * list, while slice, copy and filter build new AnyList instances from a range or a predicate.
 * share and from rebuild a list from another list's items, keeping only those accepted by
 * ObjectIsAny.check, and iteration uses a GenericList view.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.ObjectAsAny;
import com.sap.cloud.mobile.odata.core.ObjectIsAny;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class AnyList extends ListBase implements Iterable<Object> {

    public AnyList(int capacity) {
        super(capacity);
    }

    public AnyList() {
        this(4);
    }

    /**
     * Capacity equals the argument count, and each item is appended in the order given.
     */
    public static AnyList of(Object ... items) {
        AnyList list = new AnyList(items.length);
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public final Object first() {
        return ObjectAsAny.cast(getUntypedList().first());
    }

    public final Object last() {
        return ObjectAsAny.cast(getUntypedList().last());
    }

    public final Object single() {
        return ObjectAsAny.cast(getUntypedList().single());
    }

    public final Object get(int index) {
        return ObjectAsAny.cast(getUntypedList().get(index));
    }

    public final void set(int index, Object value) {
        getUntypedList().set(index, value);
    }

    public final int indexOf(Object value) {
        return indexOf(value, 0);
    }

    public final int indexOf(Object value, int fromIndex) {
        return getUntypedList().indexOf(value, fromIndex);
    }

    public final int lastIndexOf(Object value) {
        // Integer.MAX_VALUE lets the backward search start from the last element.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(Object value, int fromIndex) {
        return getUntypedList().lastIndexOf(value, fromIndex);
    }

    public final boolean includes(Object value) {
        return indexOf(value) != -1;
    }

    public final void add(Object value) {
        getUntypedList().add(value);
    }

    public final AnyList addThis(Object value) {
        add(value);
        return this;
    }

    public final void insertAt(int index, Object value) {
        getUntypedList().insertAt(index, value);
    }

    public final void addAll(AnyList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final void insertAll(int index, AnyList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final AnyList slice(int startIndex) {
        return slice(startIndex, Integer.MAX_VALUE);
    }

    public final AnyList slice(int startIndex, int endIndex) {
        final UntypedList untyped = getUntypedList();
        // Bounds pass through startRange and endRange, and the new list gets exactly end - start
        // slots.
        int start = untyped.startRange(startIndex);
        int end = untyped.endRange(endIndex);
        AnyList result = new AnyList(end - start);
        result.getUntypedList().addRange(untyped, start, end);
        return result;
    }

    /**
     * Unlike the typed lists, membership is decided by ObjectIsAny.check rather than instanceof;
     * rejected items are skipped and reported to shareWith through hasOther. E.g. if the check
     * rejects one of three items, the result has two and hasOther is true.
     */
    public static AnyList share(ListBase list) {
        UntypedList untyped = list.getUntypedList();
        int length = untyped.length();
        AnyList result = new AnyList(length);
        boolean hasOther = false;
        for (int index = 0; index < length; index += 1) {
            Object item = untyped.get(index);
            if (ObjectIsAny.check(item)) {
                result.add((Object)item);
            } else {
                hasOther = true;
            }
        }
        result.shareWith(list, hasOther);
        return result;
    }

    public final AnyList filter(Function1<Object, Boolean> cond) {
        int length = length();
        // At most 4 initial slots: a 3-item list starts the result at 3, a 50-item list at 4.
        int initial = length > 4 ? 4 : length;
        AnyList result = new AnyList(initial);
        final int count = length();
        for (int index = 0;index < count; index+=1) {
            Object item = get(index);
            // A null Boolean from cond throws NullPointerException on unboxing.
            if (cond.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final AnyList copy() {
        // Whole-list slice: a new list that refers to the same element objects.
        return slice(0);
    }


    public List<Object> toGeneric() {
        return new GenericList<Object>(this);
    }

    public static AnyList from(List<Object> generic) {
        return share(new GenericList<Object>(generic).toAnyList());
    }

    /**
     * Shared instance created with the Integer.MIN_VALUE marker capacity.
     */
    public static final AnyList empty = new AnyList(Integer.MIN_VALUE);

    @Override
    public Iterator<Object> iterator() {
        return toGeneric().iterator();
    }
}
