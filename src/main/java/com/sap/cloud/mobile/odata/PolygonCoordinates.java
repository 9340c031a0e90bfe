/*
 * Holds a polygon's rings as a list of LineStringCoordinates over ListBase's untyped list, casting
 * each element back with Any_as_data_LineStringCoordinates on read. formatWKT writes the optional
 * Polygon kind and always wraps the rings in one pair of parentheses, each ring formatted by
 * LineStringCoordinates.formatWKT(false) and separated by commas. parseWKT reverses this: it
 * strips the kind and outer parentheses, splits on commas and hands each piece to
 * LineStringCoordinates.parseWKT with the kind turned off, requiring at least one ring. The
 * remaining members mirror the other typed lists, storing rings untyped and casting on every read.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A list of LineStringCoordinates, represents the coordinates of a GeoJSON polygon geometry.
 */
public class PolygonCoordinates extends ListBase
        implements Iterable<LineStringCoordinates> {
    /**
     * Returns coordinates as Well-Known Text format.
     */
    String formatWKT(boolean withKind /* default: true */) {
        CharBuffer buffer = new CharBuffer();
        buffer.append(withKind
                          ? "Polygon"
                          : "");
        // Unlike PointCoordinates, the outer parentheses are written even when withKind is false,
        // so only the Polygon prefix depends on the flag.
        buffer.append("(");
        // Rings are formatted without their own kind and joined by a comma with no space.
        buffer.append(List_map_PolygonCoordinates_StringList.call(this, (LineStringCoordinates value) -> value.formatWKT(false)).join(","));
        buffer.append(")");
        return buffer.toString();
    }

    String formatWKT() {
        return formatWKT(true /* default: true */);
    }

    public PolygonCoordinates(int capacity) {
        super(capacity);
    }

    public PolygonCoordinates()
    { this(4); }

    public final void add(LineStringCoordinates item) { getUntypedList().add(item); }

    public final void addAll(PolygonCoordinates items) { getUntypedList().addAll(items.getUntypedList()); }

    public final PolygonCoordinates addThis(LineStringCoordinates item) {
        add(item);
        return this;
    }

    public final PolygonCoordinates copy() { return slice(0); }

    public final PolygonCoordinates filter(Function1<LineStringCoordinates, Boolean> check) {
        int n = length();
        // Initial capacity is min(length, 4); the loop still visits every ring and the result
        // grows when more match.
        if (n > 4) {
            n = 4;
        }
        PolygonCoordinates that = new PolygonCoordinates(n);
        n = length();
        for (int i = 0; i < n; ++i) {
            LineStringCoordinates item = get(i);
            if (check.call(item)) {
                that.add(item);
            }
        }
        return that;
    }

    public final LineStringCoordinates first() { return Any_as_data_LineStringCoordinates.cast(getUntypedList().first()); }

    /**
     * Elements that are not LineStringCoordinates are dropped by share rather than cast.
     */
    public static PolygonCoordinates from(List<LineStringCoordinates> items) { return share(new GenericList<LineStringCoordinates>(items).toAnyList()); }

    public final LineStringCoordinates get(int position) { return Any_as_data_LineStringCoordinates.cast(getUntypedList().get(position)); }

    public final boolean includes(LineStringCoordinates item) { return indexOf(item) != -1; }

    public final int indexOf(LineStringCoordinates item) { return indexOf(item, 0); }

    public final int indexOf(LineStringCoordinates item, int startIndex) { return getUntypedList().indexOf(item, startIndex); }

    public final void insertAll(int position, PolygonCoordinates items) { getUntypedList().insertAll(position, items.getUntypedList()); }

    public final void insertAt(int position, LineStringCoordinates item) { getUntypedList().insertAt(position, item); }

    public final int lastIndexOf(LineStringCoordinates item) { return lastIndexOf(item, Integer.MAX_VALUE); }

    public final int lastIndexOf(LineStringCoordinates item, int startIndex) { return getUntypedList().lastIndexOf(item, startIndex); }

    public final LineStringCoordinates last() { return Any_as_data_LineStringCoordinates.cast(getUntypedList().last()); }

    public static PolygonCoordinates of(LineStringCoordinates... items) {
        PolygonCoordinates result = new PolygonCoordinates(items.length);
        for (LineStringCoordinates item : items) {
            result.add(item);
        }
        return result;
    }

    /**
     * Parses coordinates from the Well-Known Text given by value.
     */
    static PolygonCoordinates parseWKT(String value, boolean withKind /* default: true */) {
        // expectKindParens is called unconditionally here, unlike in PointCoordinates, with
        // withKind passed through.
        String content = WellKnownText.expectKindParens(value, "Polygon", withKind);
        StringList items = WellKnownText.splitWithComma(content);
        PolygonCoordinates result = new PolygonCoordinates(items.length());
        for (int i = 0, n = items.length(); i < n; ++i) {
            // Each ring is parsed without a kind prefix, and any exception from the ring parser
            // propagates out of this method unchanged.
            result.add(LineStringCoordinates.parseWKT(items.get(i), false));
        }
        // Rejects a result with no rings; the message quotes the stripped content rather than the
        // original value.
        if (result.length() < 1) {
            throw WellKnownTextException.withMessage(CharBuffer.join2("Invalid polygon coordinates (at least one ring is required): ", content));
        }
        return result;
    }

    /**
     * Parses coordinates from the Well-Known Text given by value.
     */
    static PolygonCoordinates parseWKT(String value) {
        return parseWKT(value, true /* default: true */);
    }

    public final void set(int position, LineStringCoordinates item) { getUntypedList().set(position, item); }

    /**
     * Keeps only LineStringCoordinates elements; any other element is skipped and sets changed for
     * shareWith.
     */
    public static PolygonCoordinates share(ListBase base) {
        UntypedList untyped = base.getUntypedList();
        int n = untyped.length();
        PolygonCoordinates result = new PolygonCoordinates(n);
        boolean changed = false;
        for (int i = 0; i < n; ++i) {
            Object value = untyped.get(i);
            if (value instanceof LineStringCoordinates) {
                result.add((LineStringCoordinates) value);
            }
            else {
                changed = true;
            }
        }
        result.shareWith(base, changed);
        return result;
    }

    public final LineStringCoordinates single() { return Any_as_data_LineStringCoordinates.cast(getUntypedList().single()); }

    public final PolygonCoordinates slice(int begin) { return slice(begin, Integer.MAX_VALUE); }

    public final PolygonCoordinates slice(int begin, int end) {
        UntypedList untyped = getUntypedList();
        begin = untyped.startRange(begin);
        end = untyped.endRange(end);
        // Capacity is computed from the bounds after startRange and endRange adjust them, and
        // addRange copies the ring references over.
        PolygonCoordinates result = new PolygonCoordinates(end - begin);
        result.getUntypedList().addRange(untyped, begin, end);
        return result;
    }

    public List<LineStringCoordinates> toGeneric() { return new GenericList<LineStringCoordinates>(this); }

    @Override
    public Iterator<LineStringCoordinates> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Shared instance built with the Integer.MIN_VALUE sentinel capacity passed to ListBase.
     */
    public static final PolygonCoordinates empty = new PolygonCoordinates(Integer.MIN_VALUE);

}
