/*
 * Typed list of AnnotationToResolve items built over ListBase's UntypedList. Writes store items
 * directly. Reads such as get, first, last and single go through
 * Any_as_csdl_AnnotationToResolve.cast, which throws CastException if the stored element is not an
 * AnnotationToResolve. The factories from and share wrap other lists, while copy, slice and filter
 * build new independent lists that still hold the same item objects.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

class AnnotationToResolveList extends ListBase
    implements Iterable<AnnotationToResolve> {

    public static final AnnotationToResolveList
        empty = new AnnotationToResolveList(Integer.MIN_VALUE);

    /**
     * The default starting capacity is 4.
     */
    public AnnotationToResolveList() {
        this(4);
    }

    public AnnotationToResolveList(int capacity) {
        super(capacity);
    }

    public final void add(AnnotationToResolve value) {
        getUntypedList().add(value);
    }

    public final void addAll(AnnotationToResolveList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    public final AnnotationToResolveList addThis(AnnotationToResolve value) {
        this.add(value);
        return this;
    }

    public final AnnotationToResolveList copy() {
        // slice(0) runs up to Integer.MAX_VALUE, so the copy holds every element in a new list.
        return this.slice(0);
    }

    public final AnnotationToResolveList filter(Function1<AnnotationToResolve,Boolean> block) {
        int count = this.length();
        // The starting capacity is capped at 4 so that filtering a long list does not reserve room
        // for every element; 100 items start at 4, and 2 items start at 2.
        int initialCapacity = (count > 4) ? 4 : count;
        AnnotationToResolveList list = new AnnotationToResolveList(initialCapacity);
        for (int i = 0, limit = this.length(); i < limit; i++) {
            AnnotationToResolve item = this.get(i);
            if (block.call(item)) {
                list.add(item);
            }
        }
        return list;
    }

    public final AnnotationToResolve first() {
        return Any_as_csdl_AnnotationToResolve.cast(getUntypedList().first());
    }

    public static AnnotationToResolveList from(List<AnnotationToResolve> generic) {
        // The java List is wrapped in a GenericList, converted to an untyped list, and then passed
        // through share.
        return share(new GenericList<>(generic).toAnyList());
    }

    public final AnnotationToResolve get(int index) {
        return Any_as_csdl_AnnotationToResolve.cast(getUntypedList().get(index));
    }

    public final boolean includes(AnnotationToResolve value) {
        // This works because indexOf returns -1 when the value is absent.
        return this.indexOf(value) != -1;
    }

    public final int indexOf(AnnotationToResolve value) {
        return this.indexOf(value, 0);
    }

    public final int indexOf(AnnotationToResolve value, int fromIndex) {
        UntypedList list = getUntypedList();
        return list.indexOf(value, fromIndex);
    }

    public final void insertAll(int index, AnnotationToResolveList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    public final void insertAt(int index, AnnotationToResolve value) {
        getUntypedList().insertAt(index, value);
    }

    @Override
    public Iterator<AnnotationToResolve> iterator() {
        // Each call builds a new GenericList view through toGeneric and iterates over that view.
        return this.toGeneric().iterator();
    }

    public final AnnotationToResolve last() {
        return Any_as_csdl_AnnotationToResolve.cast(getUntypedList().last());
    }

    public final int lastIndexOf(AnnotationToResolve value) {
        // Integer.MAX_VALUE as fromIndex makes the backward search start at the end;
        // UntypedList.lastIndexOf handles that range.
        return this.lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(AnnotationToResolve value, int fromIndex) {
        UntypedList list = getUntypedList();
        return list.lastIndexOf(value, fromIndex);
    }

    public static AnnotationToResolveList of(AnnotationToResolve... items) {
        AnnotationToResolveList list = new AnnotationToResolveList(items.length);
        for (AnnotationToResolve value:items) { list.add(value); }
        return list;
    }

    public final void set(int index, AnnotationToResolve value) {
        getUntypedList().set(index, value);
    }

    /**
     * Only the elements that are AnnotationToResolve instances are copied. Any other element is
     * skipped and sets hasExtraData, which is then passed to shareWith. For example, [a, "x", b]
     * yields [a, b] with hasExtraData true.
     */
    public static AnnotationToResolveList share(ListBase list) {
        UntypedList untypedList = list.getUntypedList();
        int count = untypedList.length();
        AnnotationToResolveList retval = new AnnotationToResolveList(count);
        boolean hasExtraData = false;
        for (int i = 0; i < count; i++) {
            Object item = untypedList.get(i);
            if (item instanceof AnnotationToResolve) {
                retval.add((AnnotationToResolve)item);
            } else {
                hasExtraData = true;
            }
        }
        retval.shareWith(list, hasExtraData);
        return retval;
    }

    public final AnnotationToResolve single() {
        // This delegates to UntypedList.single and then casts the result, so a non-matching
        // element throws CastException.
        return Any_as_csdl_AnnotationToResolve.cast(getUntypedList().single());
    }

    public final AnnotationToResolveList slice(int from) {
        return this.slice(from, Integer.MAX_VALUE);
    }

    public final AnnotationToResolveList slice(int from, int until) {
        final UntypedList list = getUntypedList();
        // startRange and endRange turn from and until into bounds for this list, so the capacity
        // stop-start matches the number of elements copied by addRange.
        final int start = list.startRange(from);
        final int stop = list.endRange(until);
        final AnnotationToResolveList retList = new AnnotationToResolveList(stop-start);
        retList.getUntypedList().addRange(list, start, stop);
        return retList;
    }

    public List<AnnotationToResolve> toGeneric() {
        return new GenericList<>(this);
    }
}
