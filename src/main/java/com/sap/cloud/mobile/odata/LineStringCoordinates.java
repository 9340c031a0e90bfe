/*
 * Holds an ordered list of PointCoordinates on top of ListBase, storing them in the base class's
 * untyped list and casting each element back on read. It adds copying, filtering, slicing, sharing
 * and conversion to a generic List. It also reads and writes the well-known-text form. formatWKT
 * renders each point with PointCoordinates.formatWKT(false, false), joins them with commas and
 * wraps them in parentheses. parseWKT splits the parenthesised text on commas, parses each piece
 * as a point, and rejects a result with no points.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class LineStringCoordinates extends ListBase implements Iterable<PointCoordinates> {

    /**
     * The capacity Integer.MIN_VALUE makes ListBase skip creating a list, so this shared instance
     * keeps UntypedList.empty as its storage.
     */
    public final static LineStringCoordinates empty = new LineStringCoordinates(Integer.MIN_VALUE);

    /**
     * The default capacity is room for four points.
     */
    public LineStringCoordinates() {
        this(4);
    }

    public LineStringCoordinates(int capacity) {
        super(capacity);
    }

    public final void add(PointCoordinates value) {
        getUntypedList().add(value);
    }

    public final void addAll(LineStringCoordinates from) {
        getUntypedList().addAll(from.getUntypedList());
    }

    public final LineStringCoordinates addThis(PointCoordinates value) {
        add(value);
        return this;
    }

    public final LineStringCoordinates copy() {
        // Copies by slicing from index 0 with end Integer.MAX_VALUE into a new list.
        return slice(0);
    }

    public final LineStringCoordinates filter(
            Function1<PointCoordinates, Boolean> test)
        {
            LineStringCoordinates result;
            {
                    int executeAt__ = length();
                    // The initial capacity is capped at four because the number of matches is not
                    // known. For example, a 10-point list starts the result at capacity 4, and a
                    // 2-point list starts it at 2.
                    int capacity__ = executeAt__ > 4 ? 4 : executeAt__;
                    result = new LineStringCoordinates(capacity__);
                }
            {
                    for (int _index__ = 0, executeAt__ = length();
                            _index__ < executeAt__;
                            ++_index__) {
                        {
                                {
                                        PointCoordinates item_ = get(_index__);
                                        // Points are tested in order, and each one that passes is
                                        // added, so the result keeps the original order.
                                        if (test.call(item_))
                                            result.add(item_);
                                    }
                            }
                    }
                }
            return result;
        }

    public final PointCoordinates first() {
        return Any_as_data_PointCoordinates.cast(getUntypedList().first());
    }

    String formatWKT() {
        return formatWKT(true);
    }

    String formatWKT(boolean deep) {
        CharBuffer buffer = new CharBuffer();
        // With deep false the "LineString" keyword is left out, and only the parenthesised point
        // list is written.
        buffer.append(deep ? "LineString" : "");
        buffer.append("(");
        buffer.append(
            List_map_LineStringCoordinates_StringList
                .call(this, coordinates_ ->
                        coordinates_.formatWKT(false, false))
                .join(","));
        buffer.append(")");
        return buffer.toString();
    }

    public static LineStringCoordinates from(List<PointCoordinates> items) {
        // Wraps the Java list in a GenericList, converts it to an untyped list, and passes that to
        // share, which may make the new list use that storage.
        return share(new GenericList<PointCoordinates>(items).toAnyList());
    }

    public final PointCoordinates get(int index) {
        return Any_as_data_PointCoordinates.cast(getUntypedList().get(index));
    }

    public final boolean includes(PointCoordinates item) {
        return indexOf(item) != -1;
    }

    public final int indexOf(PointCoordinates item) {
        return indexOf(item, 0);
    }

    public final int indexOf(PointCoordinates item, int start) {
        return getUntypedList().indexOf(item, start);
    }

    public final void insertAll(int index, LineStringCoordinates from) {
        getUntypedList().insertAll(index, from.getUntypedList());
    }

    public final void insertAt(int index, PointCoordinates value) {
        getUntypedList().insertAt(index, value);
    }

    @Override
    public Iterator<PointCoordinates> iterator() {
        // Iteration goes through a GenericList built over this list.
        return toGeneric().iterator();
    }

    public final PointCoordinates last() {
        return Any_as_data_PointCoordinates.cast(getUntypedList().last());
    }

    public final int lastIndexOf(PointCoordinates item) {
        return lastIndexOf(item, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(PointCoordinates item, int end) {
        return getUntypedList().lastIndexOf(item, end);
    }

    public static LineStringCoordinates of(PointCoordinates... values) {
        LineStringCoordinates result;
        {
                int executeAt__ = values.length;
                // The capacity is exactly the number of arguments, so no growth is needed while
                // adding them.
                result = new LineStringCoordinates(executeAt__);
            }
        {
                for (int _i = 0, executeAt__ = values.length; _i < executeAt__; ++_i) {
                    PointCoordinates value = values[_i];
                    result.add(value);
                }
            }
        return result;
    }

    static LineStringCoordinates parseWKT(String text) {
        return parseWKT(text, true);
    }

    static LineStringCoordinates parseWKT(String text, boolean deep) {
        // The deep flag is passed to expectKindParens together with the "LineString" kind. The
        // remainder it returns is what gets split into points.
        String remain_ = WellKnownText.expectKindParens(text, "LineString", deep);
        StringList pieces_ = WellKnownText.splitWithComma(remain_);
        LineStringCoordinates result;
        {
                int executeAt__ = pieces_.length();
                result = new LineStringCoordinates(executeAt__);
            }
        {
                for (int _index__ = 0, executeAt__ = pieces_.length();
                        _index__ < executeAt__;
                        ++_index__) {
                    {
                            {
                                    String item_ = pieces_.get(_index__);
                                    // Each piece is parsed as a bare point with deep false, so no
                                    // keyword is expected before it.
                                    result.add(PointCoordinates.parseWKT(item_, false));
                                }
                        }
                }
            }
        // If the text splits into no pieces, parsing fails here with a WellKnownTextException that
        // quotes the inner text.
        if (result.length() < 1)
            throw WellKnownTextException
                .withMessage(
                    CharBuffer.join2(
                        "Invalid line string coordinates"
                            + " (at least one point is required): ",
                        remain_));
        return result;
    }

    public final void set(int index, PointCoordinates value) {
        getUntypedList().set(index, value);
    }

    public static LineStringCoordinates share(ListBase source) {
        // The loop copies every PointCoordinates element from the source into a new list. The flag
        // layered records whether any element had another type.
        boolean layered = false;
        UntypedList untyped = source.getUntypedList();
        int length = untyped.length();
        LineStringCoordinates result = new LineStringCoordinates(length);
        for (int index = 0; index < length; index++) {
            Object element = untyped.get(index);
            if (element instanceof PointCoordinates)
                result.add((PointCoordinates)element);
            else
                layered = true;
        }
        // If every element was a point, the result switches to the source's untyped list, so the
        // two share storage. Otherwise the source switches to the new list, which holds only
        // points.
        result.shareWith(source, layered);
        return result;
    }

    public final PointCoordinates single() {
        return Any_as_data_PointCoordinates.cast(getUntypedList().single());
    }

    public final LineStringCoordinates slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    public final LineStringCoordinates slice(int start, int end) {
        UntypedList untyped = getUntypedList();
        // startRange and endRange turn the requested bounds into the range actually copied. The
        // result is created with a capacity equal to that range's length.
        int start_ = untyped.startRange(start);
        int end_ = untyped.endRange(end);
        LineStringCoordinates result = new LineStringCoordinates(end_ - start_);
        result.getUntypedList().addRange(untyped, start_, end_);
        return result;
    }

    public List<PointCoordinates> toGeneric() {
        // This is a GenericList built over this list.
        return new GenericList<PointCoordinates>(this);
    }

}
