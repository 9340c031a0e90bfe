/*
 * Keeps an ordered, growable list of PolygonCoordinates on top of the untyped list held by
 * ListBase, and casts every typed read through Any_as_data_PolygonCoordinates. Lists are built
 * directly, from varargs with of, or by wrapping another ListBase or java.util.List with share and
 * from. Copy, slice and filter always return new lists. Searching and in-place changes are passed
 * on to the untyped list. It also reads and writes the multipolygon form of well-known text, and
 * hands each member polygon to PolygonCoordinates for its own text without the kind name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

public class MultiPolygonCoordinates extends ListBase implements Iterable<PolygonCoordinates> {

    /** Empty and immutable */
    public static final MultiPolygonCoordinates empty = new MultiPolygonCoordinates(Integer.MIN_VALUE);

    /**
     * Starts with room for 4 polygons.
     */
    public MultiPolygonCoordinates() {
        this(4);
    }

    public MultiPolygonCoordinates(int capacity) {
        super(capacity);
    }

    public final void add(PolygonCoordinates propertyValue) {
        getUntypedList().add(propertyValue);
    }

    public final void addAll(MultiPolygonCoordinates propertyValue) {
        getUntypedList().addAll(propertyValue.getUntypedList());
    }

    /**
     * Adds the polygon to this list and returns the same instance, so calls can chain, e.g.
     * MultiPolygonCoordinates.of().addThis(a).addThis(b).
     */
    public final MultiPolygonCoordinates addThis(PolygonCoordinates propertyValue) {
        MultiPolygonCoordinates result = this;
        add(propertyValue);
        return result;
    }

    /**
     * Same as slice(0): a new list with its own untyped storage holding the elements from index 0
     * on, so later adds or removes on either list leave the other unchanged.
     */
    public final MultiPolygonCoordinates copy() {
        return slice(0);
    }

    public final MultiPolygonCoordinates filter(Function1<PolygonCoordinates, Boolean> test) {
        int len = length();
        // The initial capacity is the length capped at 4, because the number of matches is unknown
        // until the test runs; e.g. 10 elements give 4 and 2 elements give 2.
        int cap = len > 4 ? 4 : len;
        MultiPolygonCoordinates result = new MultiPolygonCoordinates(cap);
        len = length();
        // Elements that pass the test keep their original order, and the test sees each element
        // once.
        for (int i = 0; i < len; ++i) {
            PolygonCoordinates element = get(i);
            if (test.call(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public final PolygonCoordinates first() {
        return Any_as_data_PolygonCoordinates.cast(getUntypedList().first());
    }

    /** ISO WKT syntax string for collection (with name) */
    String formatWKT() {
        return formatWKT(true);
    }

    /** ISO WKT syntax string for collection */
    String formatWKT(boolean withName) {
        CharBuffer sb = new CharBuffer();
        // With withName false the text starts at the parenthesis, which is the form this method
        // asks of each member polygon below.
        sb.append(withName ? "MultiPolygon" : "");
        sb.append("(");
        // Each polygon is formatted without its name and the pieces are joined with commas, e.g.
        // polygons P and Q give "MultiPolygon(" + P's text + "," + Q's text + ")".
        sb.append(List_map_MultiPolygonCoordinates_StringList.call(this, (x) -> x.formatWKT(false)).join(","));
        sb.append(")");
        return sb.toString();
    }

    public static MultiPolygonCoordinates from(List<PolygonCoordinates> list) {
        // Wraps the java.util.List in a GenericList, converts it to untyped form and lets share
        // build the typed list.
        return MultiPolygonCoordinates.share(new GenericList<PolygonCoordinates>(list).toAnyList());
    }

    public final PolygonCoordinates get(int index) {
        return Any_as_data_PolygonCoordinates.cast(getUntypedList().get(index));
    }

    public final boolean includes(PolygonCoordinates propertyValue) {
        // -1 is the not-found result of indexOf; any other index counts as found.
        return indexOf(propertyValue) != -1;
    }

    public final int indexOf(PolygonCoordinates propertyValue) {
        return indexOf(propertyValue, 0);
    }

    public final int indexOf(PolygonCoordinates propertyValue, int start) {
        return getUntypedList().indexOf(propertyValue, start);
    }

    public final void insertAll(int index, MultiPolygonCoordinates propertyValue) {
        getUntypedList().insertAll(index, propertyValue.getUntypedList());
    }

    public final void insertAt(int index, PolygonCoordinates propertyValue) {
        getUntypedList().insertAt(index, propertyValue);
    }

    @Override
    public Iterator<PolygonCoordinates> iterator() {
        return toGeneric().iterator();
    }

    public final PolygonCoordinates last() {
        return Any_as_data_PolygonCoordinates.cast(getUntypedList().last());
    }

    public final int lastIndexOf(PolygonCoordinates propertyValue) {
        // Passes Integer.MAX_VALUE as the start position, the same bound slice uses for an open
        // end.
        return lastIndexOf(propertyValue, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(PolygonCoordinates propertyValue, int start) {
        return getUntypedList().lastIndexOf(propertyValue, start);
    }

    public static MultiPolygonCoordinates of(PolygonCoordinates... items) {
        // The capacity is exactly the number of arguments, elements keep argument order, and no
        // arguments give an empty list.
        MultiPolygonCoordinates result = new MultiPolygonCoordinates(items.length);
        for (PolygonCoordinates item : items) {
            result.add(item);
        }
        return result;
    }

    /** Parse MultiPolygon WKT: "MultiPolygon" followed by comma-delimited polygon texts in parentheses. */
    static MultiPolygonCoordinates parseWKT(String wkt) {
        return parseWKT(wkt, true);
    }

    static MultiPolygonCoordinates parseWKT(String wkt, boolean expectName) {
        // expectKindParens gets the expected kind and whether the name must be present; its result
        // is the text that is then split into one string per polygon.
        wkt = WellKnownText.expectKindParens(wkt, "MultiPolygon", expectName);
        StringList list = WellKnownText.splitWithComma(wkt);
        MultiPolygonCoordinates result = new MultiPolygonCoordinates(list.length());
        int len = list.length();
        for (int i = 0; i < len; ++i) {
            // Inner polygon texts are parsed with expectName false, which matches formatWKT
            // writing them without a name.
            result.add(PolygonCoordinates.parseWKT(list.get(i), false));
        }
        return result;
    }

    public final void set(int index, PolygonCoordinates propertyValue) {
        getUntypedList().set(index, propertyValue);
    }

    /**
     * Copies every PolygonCoordinates element into a new list, then passes the source to
     * shareWith; useGeneral tells shareWith whether any element, a null included, failed the type
     * check and was left out.
     */
    public static MultiPolygonCoordinates share(ListBase other) {
        UntypedList untyped = other.getUntypedList();
        int n = untyped.length();
        MultiPolygonCoordinates result = new MultiPolygonCoordinates(n);
        boolean useGeneral = false;
        for (int i = 0; i < n; ++i) {
            Object item = untyped.get(i);
            if (item instanceof PolygonCoordinates) {
                PolygonCoordinates propertyValue = (PolygonCoordinates) item;
                result.add(propertyValue);
            }
            else {
                useGeneral = true;
            }
        }
        result.shareWith(other, useGeneral);
        return result;
    }

    public final PolygonCoordinates single() {
        return Any_as_data_PolygonCoordinates.cast(getUntypedList().single());
    }

    public final MultiPolygonCoordinates slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    public final MultiPolygonCoordinates slice(int start, int end) {
        UntypedList a = getUntypedList();
        // startRange and endRange turn the requested bounds into list positions before the
        // capacity end - start is computed.
        start = a.startRange(start);
        end = a.endRange(end);
        MultiPolygonCoordinates result = new MultiPolygonCoordinates(end - start);
        result.getUntypedList().addRange(a, start, end);
        return result;
    }

    /**
     * Wraps this list in a GenericList; iterator() also goes through this wrapper.
     */
    public List<PolygonCoordinates> toGeneric() {
        return new GenericList<PolygonCoordinates>(this);
    }

}
