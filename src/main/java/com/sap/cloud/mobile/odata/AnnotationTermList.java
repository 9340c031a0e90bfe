/*
 * Keeps AnnotationTerm objects in an ordered list whose storage is the untyped list inherited from
 * ListBase. Every typed accessor forwards to getUntypedList() and casts results back with
 * Any_as_data_AnnotationTerm.cast. slice, copy, filter and sorted each build a new list from this
 * one, while share and from build a list over another ListBase's items. Sorting orders terms by
 * name through the SortBy comparer, and iteration goes through a GenericList view so the class
 * works in for-each loops.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class AnnotationTermList extends ListBase implements Iterable<AnnotationTerm> {

    public AnnotationTermList(int capacity) {
        super(capacity);
    }

    public AnnotationTermList() {
        this(4);
    }

    /**
     * Sizes the list to the argument count so adding the items needs no growth; a call with no
     * arguments gives a list of capacity 0.
     */
    public static AnnotationTermList of(AnnotationTerm ... items) {
        AnnotationTermList list = new AnnotationTermList(items.length);
        for (AnnotationTerm item : items) {
            list.add(item);
        }
        return list;
    }

    public final AnnotationTerm first() {
        return Any_as_data_AnnotationTerm.cast(getUntypedList().first());
    }

    public final AnnotationTerm last() {
        return Any_as_data_AnnotationTerm.cast(getUntypedList().last());
    }

    public final AnnotationTerm single() {
        return Any_as_data_AnnotationTerm.cast(getUntypedList().single());
    }

    public final AnnotationTerm get(int index) {
        return Any_as_data_AnnotationTerm.cast(getUntypedList().get(index));
    }

    public final void set(int index, AnnotationTerm value) {
        getUntypedList().set(index, value);
    }

    public final int indexOf(AnnotationTerm value) {
        return indexOf(value, 0);
    }

    public final int indexOf(AnnotationTerm value, int fromIndex) {
        return getUntypedList().indexOf(value, fromIndex);
    }

    public final int lastIndexOf(AnnotationTerm value) {
        // Integer.MAX_VALUE as the starting point lets the backward search begin at the last
        // element whatever the current length.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(AnnotationTerm value, int fromIndex) {
        return getUntypedList().lastIndexOf(value, fromIndex);
    }

    public final boolean includes(AnnotationTerm value) {
        // indexOf reports -1 for a missing value, so this is a plain membership test that searches
        // from index 0.
        return indexOf(value) != -1;
    }

    public final void add(AnnotationTerm value) {
        getUntypedList().add(value);
    }

    /**
     * Returns this list so calls can be chained, e.g. new
     * AnnotationTermList().addThis(a).addThis(b) holds a then b.
     */
    public final AnnotationTermList addThis(AnnotationTerm value) {
        add(value);
        return this;
    }

    public final void insertAt(int index, AnnotationTerm value) {
        getUntypedList().insertAt(index, value);
    }

    public final void addAll(AnnotationTermList items) {
        getUntypedList().addAll(items.getUntypedList());
    }

    public final void insertAll(int index, AnnotationTermList items) {
        getUntypedList().insertAll(index, items.getUntypedList());
    }

    public final AnnotationTermList slice(int startIndex) {
        // Integer.MAX_VALUE stands for an open end, which endRange resolves against the current
        // length.
        return slice(startIndex, Integer.MAX_VALUE);
    }

    public final AnnotationTermList slice(int startIndex, int endIndex) {
        final UntypedList untyped = getUntypedList();
        // Both bounds go through the untyped list's startRange and endRange before use, and the
        // new list is allocated with exactly end - start slots for the copied range.
        int start = untyped.startRange(startIndex);
        int end = untyped.endRange(endIndex);
        AnnotationTermList result = new AnnotationTermList(end - start);
        result.getUntypedList().addRange(untyped, start, end);
        return result;
    }

    /**
     * Walks every item of the given list, keeps those that are AnnotationTerm instances in their
     * order and records whether any other item was seen; shareWith then receives that flag. For
     * example [term1, "x", term2] yields a two-term list with hasOther true.
     */
    public static AnnotationTermList share(ListBase list) {
        UntypedList untyped = list.getUntypedList();
        int length = untyped.length();
        AnnotationTermList result = new AnnotationTermList(length);
        boolean hasOther = false;
        for (int index = 0; index < length; index += 1) {
            Object item = untyped.get(index);
            if (item instanceof AnnotationTerm) {
                result.add((AnnotationTerm) item);
            } else {
                hasOther = true;
            }
        }
        result.shareWith(list, hasOther);
        return result;
    }

    public final AnnotationTermList filter(Function1<AnnotationTerm, Boolean> cond) {
        int length = length();
        // The number of matches is unknown, so capacity starts at no more than 4: a 10-item list
        // starts the result at 4, a 2-item list at 2.
        int initial = length > 4 ? 4 : length;
        AnnotationTermList result = new AnnotationTermList(initial);
        final int count = length();
        for (int index = 0;index < count; index+=1) {
            AnnotationTerm item = get(index);
            // cond returns a Boolean that is unboxed here, so a null result throws
            // NullPointerException.
            if (cond.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final AnnotationTermList copy() {
        // Slicing from 0 with an open end copies the whole list into a fresh one; the terms
        // themselves are the same objects.
        return slice(0);
    }

    @Override
    public Comparer getComparer() {
        return SortBy.singleton;
    }

    /**
     * Sorts a copy, so this list keeps its original order.
     */
    public AnnotationTermList sorted() {
        AnnotationTermList result = copy();
        result.sort();
        return result;
    }

    /**
     * Orders terms by getName() using StringFunction.compareTo; a single shared instance is enough
     * because the comparer holds no state.
     */
    static class SortBy extends Comparer {
        public static final SortBy singleton = new SortBy();
    
        @Override
        public int compare(Object $l, Object $r) {
            AnnotationTerm $lv = Any_as_data_AnnotationTerm.cast($l);
            AnnotationTerm $rv = Any_as_data_AnnotationTerm.cast($r);
            return StringFunction.compareTo($lv
                    .getName(), $rv.getName());
        }
    }

    public List<AnnotationTerm> toGeneric() {
        return new GenericList<AnnotationTerm>(this);
    }

    /**
     * Wraps the Java list, converts it to an AnyList and passes that through share, which keeps
     * only the AnnotationTerm items.
     */
    public static AnnotationTermList from(List<AnnotationTerm> generic) {
        return share(new GenericList<AnnotationTerm>(generic).toAnyList());
    }

    /**
     * Shared instance created with capacity Integer.MIN_VALUE, the marker value the map classes in
     * this package use to skip allocating their own storage.
     */
    public static final AnnotationTermList empty = new AnnotationTermList(Integer.MIN_VALUE);

    @Override
    public Iterator<AnnotationTerm> iterator() {
        // Each call iterates through a new GenericList view of this list.
        return toGeneric().iterator();
    }
}
