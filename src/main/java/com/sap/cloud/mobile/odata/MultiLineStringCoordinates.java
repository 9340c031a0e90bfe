package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

/**
 * An ordered collection of LineStringCoordinates.
 *
 */
public class MultiLineStringCoordinates extends ListBase implements Iterable<LineStringCoordinates> {
    /**
     * Create an empty MultiLineStringCoordinates data.
     */
    final public static MultiLineStringCoordinates empty = new MultiLineStringCoordinates(Integer.MIN_VALUE);



    /**
     * Create an empty list of MultiLineStringCoordinates.
     */
    public MultiLineStringCoordinates() { super(4); }



    /**
     * Construct a list of MultiLineStringCoordinates with specified capacity.
     *
     * @param capacity the length to allocate for this array
     */
    public MultiLineStringCoordinates(int capacity) { super(capacity); }



    /**
     * Add a value to the end of this list.
     */
    final public void add(LineStringCoordinates value) {
        getUntypedList().add(value);
    }



    /**
     * Add all values of another list to the end of this list.
     */
    final public void addAll(MultiLineStringCoordinates other) {
        getUntypedList().addAll(other.getUntypedList());
    }



    final public MultiLineStringCoordinates addThis(LineStringCoordinates value) {
        add(value);
        return this;
    }



    final public MultiLineStringCoordinates copy() { return slice(0); }



    final public MultiLineStringCoordinates filter(Function1<LineStringCoordinates, Boolean> predicate) {
        int len = this.length();
        // The initial capacity is capped at 4 because the number of matches is unknown; for
        // example, a 100-element list starts the result at capacity 4 and lets it grow.
        len = len > 4 ? 4 : len;
        MultiLineStringCoordinates result = new MultiLineStringCoordinates(len);
        int cnt = this.length();
        for (int i = 0; i < cnt; i++) {
            LineStringCoordinates curr = this.get(i);
            if (predicate.call(curr)) {
                result.add(curr);
            }
        }
        return result;
    }



    final public LineStringCoordinates first() {
        return Any_as_data_LineStringCoordinates.cast(getUntypedList().first());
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
        buf.append(keywords ? "MultiLineString" : "");
        buf.append("(");
        // Each element is written without its own keyword, so the output is like
        // MultiLineString((1 2,3 4),(5 6,7 8)), or the same without the leading keyword when
        // keywords is false.
        buf.append(List_map_MultiLineStringCoordinates_StringList.call(this, value_ -> value_.formatWKT(false)).join(","));
        buf.append(")");
        return buf.toString();
    }



    /**
     * Build a Multi line string coordinates from the List<LineStringCoordinates>
     */
    final public static MultiLineStringCoordinates from(java.util.List<LineStringCoordinates> list) {
        // Goes through share so that elements which are not LineStringCoordinates mark the result
        // as late-bound instead of failing here.
        return share(new GenericList<>(list).toAnyList());
    }



    final public LineStringCoordinates get(int index) {
        return Any_as_data_LineStringCoordinates.cast(getUntypedList().get(index));
    }



    final public boolean includes(LineStringCoordinates value) {
        return indexOf(value) != -1;
    }



    final public int indexOf(LineStringCoordinates value) {
        return indexOf(value, 0);
    }



    final public int indexOf(LineStringCoordinates value, int startingIndex) {
        return getUntypedList().indexOf(value, startingIndex);
    }



    final public void insertAll(int index, MultiLineStringCoordinates values) {
        getUntypedList().insertAll(index, values.getUntypedList());
    }



    final public void insertAt(int index, LineStringCoordinates value) {
        getUntypedList().insertAt(index, value);
    }



    /**
     * Returns an iterator over the elements of this collection.
     */
    /*override*/ public java.util.Iterator<LineStringCoordinates> iterator() {
        return toGeneric().iterator();
    }



    final public LineStringCoordinates last() {
        return Any_as_data_LineStringCoordinates.cast(getUntypedList().last());
    }



    final public int lastIndexOf(LineStringCoordinates value) {
        // Integer.MAX_VALUE as the ending index means the search starts from the last element.
        return lastIndexOf(value, Integer.MAX_VALUE);
    }



    final public int lastIndexOf(LineStringCoordinates value, int endingIndex) {
        return getUntypedList().lastIndexOf(value, endingIndex);
    }



    /**
     * Build a Multi line string coordinates from the provided line string coordinates
     */
    final public static MultiLineStringCoordinates of(LineStringCoordinates... values) {
        MultiLineStringCoordinates result = new MultiLineStringCoordinates(values.length);
        for (LineStringCoordinates value : values) {
            result.add(value);
        }
        return result;
    }



    /**
     * Parse multi line string coordinates from well-known text with the kind keyword.
     */
    /*internal*/ static MultiLineStringCoordinates parseWKT(String text) {
        return parseWKT(text, true);
    }


    /**
     * Parse multi line string coordinates from well-known text, optionally with the kind keyword.
     */
    /*internal*/ static MultiLineStringCoordinates parseWKT(String text, boolean keywords) {
        // The text inside the outer parentheses is split on top-level commas, and each part is
        // parsed as a line string without a keyword.
        StringList args_ = WellKnownText.splitWithComma(WellKnownText.expectKindParens(text, "MultiLineString", keywords));
        MultiLineStringCoordinates retval = new MultiLineStringCoordinates(args_.length());
        for (int i = 0, _hi = args_.length(); i < _hi; i++) {
            retval.add(LineStringCoordinates.parseWKT(args_.get(i), false));
        }
        return retval;
    }



    final public void set(int index, LineStringCoordinates value) {
        getUntypedList().set(index, value);
    }



    public static MultiLineStringCoordinates share(ListBase other) {
        UntypedList untypedList_ = other.getUntypedList();
        int length_ = untypedList_.length();
        MultiLineStringCoordinates retval = new MultiLineStringCoordinates(length_);
        boolean lateBound_ = false;
        for (int i = 0; i < length_; i++) {
            Object _entry0 = untypedList_.get(i);
            // Elements of another type are not copied one by one; they set lateBound_, which is
            // then passed to shareWith along with the source list.
            if (_entry0 instanceof LineStringCoordinates) {
                retval.add((LineStringCoordinates) _entry0);
            } else {
                lateBound_ = true;
            }
        }
        retval.shareWith(other, lateBound_);
        return retval;
    }



    final public LineStringCoordinates single() {
        return Any_as_data_LineStringCoordinates.cast(getUntypedList().single());
    }



    final public MultiLineStringCoordinates slice(int fromIndex) {
        // Integer.MAX_VALUE is handed to endRange, which bounds it by the list, so this copies
        // from fromIndex to the end.
        return slice(fromIndex, Integer.MAX_VALUE);
    }



    final public MultiLineStringCoordinates slice(int fromIndex, int toIndex) {
        UntypedList sourceArray_ = getUntypedList();
        // The raw indexes are normalised by startRange and endRange before being used, so the
        // capacity to_ - from_ matches the number of elements copied.
        int from_ = sourceArray_.startRange(fromIndex);
        int to_ = sourceArray_.endRange(toIndex);
        MultiLineStringCoordinates retval = new MultiLineStringCoordinates(to_ - from_);
        retval.getUntypedList().addRange(sourceArray_, from_, to_);

        return retval;
    }



    /**
     * Return a generic list containing this list's elements.
     */
    /*override*/ public java.util.List<LineStringCoordinates> toGeneric() {
        return new GenericList<>(this);
    }
}
