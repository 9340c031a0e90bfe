/*
 * Gives a typed view of YearMonthDuration items over the untyped list kept by ListBase. Every
 * accessor reads from or writes to getUntypedList(), and each read passes its result through
 * Any_as_data_YearMonthDuration.cast. The factory methods of, from, share, slice and filter build
 * new lists, and copy goes through slice. toGeneric presents the items as a java.util.List, which
 * iteration relies on. toDynamic presents them as a DataValueList tagged with
 * BasicType.YEAR_MONTH_DURATION.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class YearMonthDurationList extends ListBase implements Iterable<YearMonthDuration> {


    public static final YearMonthDurationList empty = new YearMonthDurationList(Integer.MIN_VALUE);


    /**
     * Passes a size hint of 4 to ListBase, the same as calling the int constructor with 4.
     */
    public YearMonthDurationList() {
        this(4); // default
    }


    public YearMonthDurationList(int maxSize) {
        super(maxSize);
    }


    public final void add(YearMonthDuration value) {
        getUntypedList().add(value);
    }


    public final void addAll(YearMonthDurationList other) {
        getUntypedList().addAll(other.getUntypedList());
    }


    /**
     * Returns this same list so that calls can be chained, as in list.addThis(a).addThis(b).
     */
    public final YearMonthDurationList addThis(YearMonthDuration item) {
        this.add(item);
        return this;
    }


    /**
     * Slices from index 0 with Integer.MAX_VALUE as the end, so the result is a new list built by
     * slice rather than this instance.
     */
    public final YearMonthDurationList copy() {
        return this.slice(0);
    }


    /**
     * Builds a new list of the items for which test returns true, keeping their order. The size
     * hint is capped at 4, so a 10-item list starts its result with 4.
     */
    public final YearMonthDurationList filter(Function1<YearMonthDuration,Boolean> test) {
        YearMonthDurationList result = new YearMonthDurationList(Math.min(length(), 4));
        for (int i = 0, limit = length(); i < limit; i++) {
            final YearMonthDuration dot = get(i);
            if (test.call(dot)) {
                result.add(dot);
            }
        }
        return result;
    }


    public final YearMonthDuration first() {
        return Any_as_data_YearMonthDuration.cast(getUntypedList().first());
    }


    /**
     * Wraps javaList as an untyped list and sends it through share, so any item that is not a
     * YearMonthDuration is left out of the typed result.
     */
    public static YearMonthDurationList from(List<YearMonthDuration> javaList) {
        return share(new GenericList<>(javaList).toAnyList());
    }


    public final YearMonthDuration get(int i) {
        return Any_as_data_YearMonthDuration.cast(getUntypedList().get(i));
    }


    /**
     * True when indexOf, searching from index 0, returns anything other than -1.
     */
    public final boolean includes(YearMonthDuration value) {
        return indexOf(value) != -1;
    }


    public final int indexOf(YearMonthDuration value) {
        return indexOf(value, 0);
    }


    public final int indexOf(YearMonthDuration value, int startingAt) {
        return getUntypedList().indexOf(value, startingAt);
    }


    public final void insertAll(int index, YearMonthDurationList other) {
        getUntypedList().insertAll(index, other.getUntypedList());
    }


    public final void insertAt(int index, YearMonthDuration value) {
        getUntypedList().insertAt(index, value);
    }


    /**
     * Iterates over the java.util.List view returned by toGeneric.
     */
    public Iterator<YearMonthDuration> iterator() {
        return toGeneric().iterator();
    }


    public final YearMonthDuration last() {
        return Any_as_data_YearMonthDuration.cast(getUntypedList().last());
    }


    public final int lastIndexOf(YearMonthDuration value) {
        // Passes Integer.MAX_VALUE as endingAt, so no upper bound below the list's length is set
        // on the search.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }


    public final int lastIndexOf(YearMonthDuration value, int endingAt) {
        return getUntypedList().lastIndexOf(value, endingAt);
    }


    /**
     * Sizes the new list to the argument count and adds the items in argument order. With no
     * arguments the result is empty.
     */
    public static YearMonthDurationList of(YearMonthDuration... values) {
        YearMonthDurationList result = new YearMonthDurationList(values.length);
        for (YearMonthDuration each: values) {
            result.add(each);
        }
        return result;
    }


    public final void set(int i, YearMonthDuration value) {
        getUntypedList().set(i, value);
    }


    /**
     * Builds a typed list holding only those source items that are YearMonthDuration, in their
     * order. It then calls shareWith with a flag that tells whether any items were skipped.
     * Example: a source of [d1, a string, d2] gives [d1, d2] with incomplete set to true.
     */
    public static YearMonthDurationList share(ListBase source) {
        UntypedList items = source.getUntypedList();
        int size = items.length();
        YearMonthDurationList result = new YearMonthDurationList(size);
        // Set when the source holds items that are not YearMonthDuration values.
        boolean incomplete = false;
        for (int i = 0; i < size; i += 1) {
            Object item = items.get(i);
            if (item instanceof YearMonthDuration) {
                result.add((YearMonthDuration) item);
            } else {
                incomplete = true;
            }

        }
        // Runs after the loop because the flag is only final once every item has been checked.
        result.shareWith(source, incomplete);
        return result;
    }


    public final YearMonthDuration single() {
        return Any_as_data_YearMonthDuration.cast(getUntypedList().single());
    }


    public final YearMonthDurationList slice(int startIndex) {
        return slice(startIndex, Integer.MAX_VALUE);
    }


    /**
     * Passes both indexes through startRange and endRange of the untyped list, then copies the
     * items from start up to end into a new list sized end - start.
     */
    public final YearMonthDurationList slice(int startIndex, int endIndex) {
        UntypedList items = getUntypedList();
        int start = items.startRange(startIndex);
        int end = items.endRange(endIndex);
        YearMonthDurationList result = new YearMonthDurationList(end - start);
        result.getUntypedList().addRange(items, start, end);
        return result;
    }


    /**
     * Shares this list into a DataValueList and sets BasicType.YEAR_MONTH_DURATION as its item
     * type.
     */
    public ListBase toDynamic() {
        return DataValueList.share(this).withItemType(BasicType.YEAR_MONTH_DURATION);
    }


    /**
     * Converts this typed list of items into a {@code List<}{@link YearMonthDuration}{@code >}.
     */
    public List<YearMonthDuration> toGeneric() {
        return new GenericList<YearMonthDuration>(this);
    }


}
