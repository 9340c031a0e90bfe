package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

/**
 * An ordered collection of PointCoordinates.
 *
 */
public class MultiPointCoordinates extends ListBase implements Iterable<PointCoordinates> {
    /**
     * Create an empty MultiPointCoordinates data.
     */
    final public static MultiPointCoordinates empty = new MultiPointCoordinates(Integer.MIN_VALUE);



    /**
     * Create an empty list of MultiPointCoordinates.
     */
    public MultiPointCoordinates() { super(4); }



    /**
     * Construct a list of MultiPointCoordinates with specified capacity.
     *
     * @param capacity the length to allocate for this array
     */
    public MultiPointCoordinates(int capacity) { super(capacity); }



    /**
     * Add a value to the end of this list.
     */
    final public void add(PointCoordinates value) {
        getUntypedList().add(value);
    }



    /**
     * Add all values of another list to the end of this list.
     */
    final public void addAll(MultiPointCoordinates other) {
        getUntypedList().addAll(other.getUntypedList());
    }



    final public MultiPointCoordinates addThis(PointCoordinates value) {
        add(value);
        return this;
    }



    final public MultiPointCoordinates copy() { return slice(0); }



    final public MultiPointCoordinates filter(Function1<PointCoordinates, Boolean> predicate) {
        int len = this.length();
        // The initial capacity is capped at 4 because the number of matches is unknown; the result
        // grows as matches are added.
        len = len > 4 ? 4 : len;
        MultiPointCoordinates result = new MultiPointCoordinates(len);
        int cnt = this.length();
        for (int i = 0; i < cnt; i++) {
            PointCoordinates curr = this.get(i);
            if (predicate.call(curr)) {
                result.add(curr);
            }
        }
        return result;
    }



    final public PointCoordinates first() {
        return Any_as_data_PointCoordinates.cast(getUntypedList().first());
    }



    /**
     * Format as well-known text, with the kind keyword.
     */
    /*internal*/ String formatWKT() {
        return formatWKT(true);
    }


    /**
     * Format as well-known text, optionally with the kind keyword.
     */
    /*internal*/ String formatWKT(boolean keywords) {
        CharBuffer buf = new CharBuffer();
        buf.append(keywords ? "MultiPoint" : "");
        buf.append("(");
        // Each point is written without a keyword and with true as the second flag, joined by
        // commas inside one pair of parentheses.
        buf.append(List_map_MultiPointCoordinates_StringList.call(this, value_ -> value_.formatWKT(false, true)).join(","));
        buf.append(")");
        return buf.toString();
    }



    /**
     * Build a Multi point coordinates from the List<PointCoordinates>
     */
    final public static MultiPointCoordinates from(java.util.List<PointCoordinates> list) {
        // Goes through share so that elements which are not PointCoordinates mark the result as
        // late-bound instead of failing here.
        return share(new GenericList<>(list).toAnyList());
    }



    final public PointCoordinates get(int index) {
        return Any_as_data_PointCoordinates.cast(getUntypedList().get(index));
    }



    final public boolean includes(PointCoordinates value) {
        return indexOf(value) != -1;
    }



    final public int indexOf(PointCoordinates value) {
        return indexOf(value, 0);
    }



    final public int indexOf(PointCoordinates value, int startingIndex) {
        return getUntypedList().indexOf(value, startingIndex);
    }



    final public void insertAll(int index, MultiPointCoordinates values) {
        getUntypedList().insertAll(index, values.getUntypedList());
    }



    final public void insertAt(int index, PointCoordinates value) {
        getUntypedList().insertAt(index, value);
    }



    /**
     * Returns an iterator over the elements of this collection.
     */
    /*override*/ public java.util.Iterator<PointCoordinates> iterator() {
        return toGeneric().iterator();
    }



    final public PointCoordinates last() {
        return Any_as_data_PointCoordinates.cast(getUntypedList().last());
    }



    final public int lastIndexOf(PointCoordinates value) {
        // Integer.MAX_VALUE as the ending index means the search starts from the last element.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }



    final public int lastIndexOf(PointCoordinates value, int endingIndex) {
        return getUntypedList().lastIndexOf(value, endingIndex);
    }



    /**
     * Build a Multi point coordinates from the provided point coordinates
     */
    final public static MultiPointCoordinates of(PointCoordinates... values) {
        MultiPointCoordinates result = new MultiPointCoordinates(values.length);
        for (PointCoordinates value : values) {
            result.add(value);
        }
        return result;
    }



    /**
     * Parse multi point coordinates from well-known text with the kind keyword.
     */
    /*internal*/ static MultiPointCoordinates parseWKT(String text) {
        return parseWKT(text, true);
    }


    /**
     * Parse multi point coordinates from well-known text, optionally with the kind keyword.
     */
    /*internal*/ static MultiPointCoordinates parseWKT(String text, boolean keywords) {
        // Each comma-separated part inside the parentheses is parsed as one point without a
        // keyword.
        StringList args_ = WellKnownText.splitWithComma(WellKnownText.expectKindParens(text, "MultiPoint", keywords));
        MultiPointCoordinates retval = new MultiPointCoordinates(args_.length());
        for (int i = 0, _hi = args_.length(); i < _hi; i++) {
            retval.add(PointCoordinates.parseWKT(args_.get(i), false));
        }
        return retval;
    }



    final public void set(int index, PointCoordinates value) {
        getUntypedList().set(index, value);
    }



    public static MultiPointCoordinates share(ListBase other) {
        UntypedList untypedList_ = other.getUntypedList();
        int length_ = untypedList_.length();
        MultiPointCoordinates retval = new MultiPointCoordinates(length_);
        boolean lateBound_ = false;
        for (int i = 0; i < length_; i++) {
            Object _entry0 = untypedList_.get(i);
            // Elements of another type are not copied one by one; they set lateBound_, which is
            // then passed to shareWith along with the source list.
            if (_entry0 instanceof PointCoordinates) {
                retval.add((PointCoordinates) _entry0);
            } else {
                lateBound_ = true;
            }
        }
        retval.shareWith(other, lateBound_);
        return retval;
    }



    final public PointCoordinates single() {
        return Any_as_data_PointCoordinates.cast(getUntypedList().single());
    }



    final public MultiPointCoordinates slice(int fromIndex) {
        // Integer.MAX_VALUE is handed to endRange, which bounds it by the list, so this copies
        // from fromIndex to the end.
        return slice(fromIndex, Integer.MAX_VALUE);
    }



    final public MultiPointCoordinates slice(int fromIndex, int toIndex) {
        UntypedList sourceArray_ = getUntypedList();
        // The raw indexes are normalised by startRange and endRange before being used, so the
        // capacity to_ - from_ matches the number of elements copied.
        int from_ = sourceArray_.startRange(fromIndex);
        int to_ = sourceArray_.endRange(toIndex);
        MultiPointCoordinates retval = new MultiPointCoordinates(to_ - from_);
        retval.getUntypedList().addRange(sourceArray_, from_, to_);

        return retval;
    }



    /**
     * Return a generic list containing this list's elements.
     */
    /*override*/ public java.util.List<PointCoordinates> toGeneric() {
        return new GenericList<>(this);
    }
}
