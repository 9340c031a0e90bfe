package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A List with both index-based and functional-based accessors and a dynamic
 * element representation (unsigned shorts)
 */
public class UnsignedShortList extends ListBase implements Iterable<Integer> {
    public UnsignedShortList() {
        // The default initial capacity is 4.
        this(4);
    }

    public UnsignedShortList(int capacity) {
        super(capacity);
    }

    // The empty collection
    public static final UnsignedShortList empty = new UnsignedShortList(Integer.MIN_VALUE);

    public final void add(int value) {
        // Elements are stored as IntValue, and no 0..65535 range check is made.
        getUntypedList().add(IntValue.of(value));
    }

    public final void addAll(UnsignedShortList values) {
        // If values is this same list, its contents are appended to itself.
        getUntypedList().addAll(values.getUntypedList());
    }

    public final UnsignedShortList addThis(int value) {
        add(value);
        return this;
    }

    public final UnsignedShortList copy() {
        final UnsignedShortList retval = slice(0);
        return retval;
    }

    public final UnsignedShortList filter(Function1<Integer, Boolean> predicate) {
        // Preallocate a reasonable (but not necessarily accurate) guess
        final int len = length();
        // The capacity is capped at 4 because the number of matches is unknown, and the list grows
        // as needed. For example, a source of 100 elements starts with capacity 4.
        final int cap = (len > 4) ? 4 : len;
        final UnsignedShortList out = new UnsignedShortList(cap);

        final int top = length();
        for (int i = 0; i < top; i++) {
            final int elt = get(i);
            // A null result from the predicate fails on unboxing.
            if (predicate.call(elt)) {
                out.add(elt);
            }
        }
        return out;
    }

    public final int first() {
        // getUntypedList decides what happens on an empty list. unwrap requires an IntValue
        // element.
        return IntValue.unwrap(getUntypedList().first());
    }

    public static UnsignedShortList from(List<Integer> values) {
        final GenericList.OfInt adapter = new GenericList.OfInt(values);
        // Elements are passed through share, so any that are not IntValue are handled by its
        // shared-source path.
        return share(adapter.toAnyList());
    }

    public final int get(int index) {
        return IntValue.unwrap(getUntypedList().get(index));
    }

    public final boolean includes(int item) {
        return (indexOf(item) != -1);
    }

    /**
     * Return the first index of 'element' in this list; implements the same
     * semantics as java.util.List#indexOf(Object).
     * @param element   search value
     * @return returns the match's position in the list, or -1 if none
     */
    public final int indexOf(int element) {
        return indexOf(element, 0);
    }

    /**
     * Return the first index of 'element' in this list, starting search at
     * 'start'; implements the same semantics as java.util.List#indexOf(Object).
     * @param element   search value
     * @param start     starting position in the search
     * @return returns the match's position in the list, or -1 if none
     */
    public final int indexOf(int element, int start) {
        return getUntypedList().indexOf(IntValue.of(element), start);
    }

    public final void insertAll(int index, UnsignedShortList values) {
        getUntypedList().insertAll(index, values.getUntypedList());
    }

    public final void insertAt(int index, int value) {
        getUntypedList().insertAt(index, IntValue.of(value));
    }

    @Override
    public Iterator<Integer> iterator() {
        // The iterator walks a view over this list rather than a snapshot.
        final List<Integer> generic = toGeneric();
        return generic.iterator();
    }

    public final int last() {
        return IntValue.unwrap(getUntypedList().last());
    }

    /**
     * Return the index of the last occurence of 'element' in this list;
     * implements the same semantics as java.util.List#lastIndexOf(Object).
     * @param element   search value
     * @return returns the match's position in the list, or -1 if none
     */
    public final int lastIndexOf(int element) {
        // Integer.MAX_VALUE as the end means the search runs from the end of the list.
        return lastIndexOf(element, Integer.MAX_VALUE);
    }

    /**
     * Return the last index of 'element' in this list, looking backwards from
     * 'end'; implements the same semantics as java.util.List#lastIndexOf(Object).
     * @param element   search value
     * @param end       end position of the search
     * @return returns the match's position in the list, or -1 if none
     */
    public final int lastIndexOf(int element, int end) {
        return getUntypedList().lastIndexOf(IntValue.of(element), end);
    }

    public static UnsignedShortList of(int... values) {
        final int len = values.length;
        final UnsignedShortList retval = new UnsignedShortList(len);
        for (int i = 0; i < len; i++) {
            retval.add(values[i]);
        }
        return retval;
    }

    public final void set(int index, int value) {
        getUntypedList().set(index, IntValue.of(value));
    }

    public static UnsignedShortList share(ListBase source) {
        // Entries that are IntValue are copied into the new list. If any entry is not, sharedAny
        // tells shareWith to keep a link to source.
        final UntypedList list = source.getUntypedList();
        final int count = list.length();
        final UnsignedShortList self = new UnsignedShortList(count);
        boolean sharedAny = false;
        for (int i = 0; i < count; ++i) {
            final Object entry = list.get(i);
            if (entry instanceof IntValue) {
                self.add(IntValue.unwrap(entry));
            } else {
                sharedAny = true;
            }
        }
        self.shareWith(source, sharedAny);
        return self;
    }

    public final int single() {
        return IntValue.unwrap(getUntypedList().single());
    }

    public final UnsignedShortList slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    public final UnsignedShortList slice(int start, int end) {
        final UntypedList list = getUntypedList();
        // startRange and endRange normalize the bounds, so slice(0) copies the whole list.
        final int      i0 = list.startRange(start);
        final int      i1 = list.endRange(end);
        final UnsignedShortList retval = new UnsignedShortList(i1 - i0);
        retval.getUntypedList().addRange(list, i0, i1);
        return retval;
    }

    public UnsignedShortList sorted() {
        final UnsignedShortList copy = copy();
        // Sorting a copy leaves this list unchanged.
        copy.sort();
        return copy;
    }

    @Override
    public ListBase toDynamic() {
        // The dynamic view is tagged with UNSIGNED_SHORT, so typed consumers see the unsigned
        // short type instead of a plain int.
        return DataValueList.share(this).withItemType(BasicType.UNSIGNED_SHORT);
    }

    /**
     * Create a view of this list as a java.util.List instance.
     * @return the converted collection
     */
    public List<Integer> toGeneric() {
        return new GenericList.OfInt(this);
    }
}
