/*
 * Holds a point's coordinates as a list of doubles over ListBase's untyped list, boxing each with
 * DoubleValue.of on write and unwrapping with DoubleValue.unwrap on read. Positions carry meaning:
 * index 0 is X (longitude), 1 is Y (latitude), 2 is Z (altitude), and M (measure) is read from the
 * last element. The with-builders fill positions in that order, and the X, Y and Z setters pad
 * missing positions with 0.0. formatWKT and parseWKT convert to and from the Well-Known Text point
 * form, with parsing requiring at least two dimensions.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A list of double, represents the coordinates of a GeoJSON point geometry.
 */
public class PointCoordinates extends ListBase implements Iterable<Double> {
    /**
     * Returns coordinates as Well-Known Text format.
     */
    String formatWKT(boolean withKind /* default: true */,
                     boolean withParentheses /* default: true */) {
        // withKind forces parentheses even when withParentheses is false, so formatWKT(true,
        // false) and formatWKT(true, true) give the same text: Point, an opening parenthesis, the
        // numbers separated by single spaces, and a closing one; only both flags false gives the
        // bare numbers.
        CharBuffer buffer = new CharBuffer();
        buffer.append(withKind
                          ? "Point"
                          : "");
        if (withKind || withParentheses) {
            buffer.append("(");
        }
        // Each value is formatted with SchemaFormat.formatDouble before the single-space join.
        buffer.append(List_map_PointCoordinates_StringList.call(this, value -> SchemaFormat.formatDouble(value)).join(" "));
        if (withKind || withParentheses) {
            buffer.append(")");
        }
        return buffer.toString();
    }

    String formatWKT(boolean withKind /* default: true */) {
        return formatWKT(withKind,
                true /* default: true */);
    }

    String formatWKT() {
        return formatWKT(true /* default: true */);
    }

    public PointCoordinates(int capacity) {
        super(capacity);
    }

    public PointCoordinates()
    { this(4); }

    public final void add(double item) { getUntypedList().add(DoubleValue.of(item)); }

    public final void addAll(PointCoordinates items) { getUntypedList().addAll(items.getUntypedList()); }

    public final PointCoordinates addThis(double item) {
        add(item);
        return this;
    }

    public final PointCoordinates copy() { return slice(0); }

    public final PointCoordinates filter(Function1<Double, Boolean> check) {
        int n = length();
        // Initial capacity is min(length, 4); the loop still visits every element and the result
        // grows past 4 when more values match.
        if (n > 4) {
            n = 4;
        }
        PointCoordinates that = new PointCoordinates(n);
        n = length();
        for (int i = 0; i < n; ++i) {
            double item = get(i);
            if (check.call(item)) {
                that.add(item);
            }
        }
        return that;
    }

    public final double first() { return DoubleValue.unwrap(getUntypedList().first()); }

    /**
     * Through share, any converted element that is not a DoubleValue is dropped.
     */
    public static PointCoordinates from(List<Double> items) { return share(new GenericList.OfDouble(items).toAnyList()); }

    public final double get(int position) { return DoubleValue.unwrap(getUntypedList().get(position)); }

    public double getAltitude() { return getZ(); }

    public double getLatitude() { return getY(); }

    public double getLongitude() { return getX(); }

    /**
     * M is the last element, so with withXYZM it is the fourth value and with withXYM the third.
     */
    public double getM() { return last(); }

    public double getMeasure() { return getM(); }

    public double getX() { return get(0); }

    public double getY() { return get(1); }

    public double getZ() { return get(2); }

    public final boolean includes(double item) { return indexOf(item) != -1; }

    public final int indexOf(double item) { return indexOf(item, 0); }

    public final int indexOf(double item, int startIndex) { return getUntypedList().indexOf(DoubleValue.of(item), startIndex); }

    public final void insertAll(int position, PointCoordinates items) { getUntypedList().insertAll(position, items.getUntypedList()); }

    public final void insertAt(int position, double item) { getUntypedList().insertAt(position, DoubleValue.of(item)); }

    public final int lastIndexOf(double item) { return lastIndexOf(item, Integer.MAX_VALUE); }

    public final int lastIndexOf(double item, int startIndex) { return getUntypedList().lastIndexOf(DoubleValue.of(item), startIndex); }

    public final double last() { return DoubleValue.unwrap(getUntypedList().last()); }

    public static PointCoordinates of(double... items) {
        PointCoordinates result = new PointCoordinates(items.length);
        for (double item : items) {
            result.add(item);
        }
        return result;
    }

    /**
     * Parses coordinates from the Well-Known Text given by value.
     */
    static PointCoordinates parseWKT(String value, boolean withKind /* default: true */) {
        // Trimming first lets text with leading whitespace before the opening parenthesis still
        // reach the kind/parenthesis check.
        String content = StringFunction.trim(value);
        // Without the kind, parentheses are optional: expectKindParens only runs when the trimmed
        // text starts with "(", so bare text such as 1 2 goes straight to splitting.
        if (withKind || StringFunction.startsWith(content, "(")) {
            content = WellKnownText.expectKindParens(content, "Point", withKind);
        }
        StringList items = WellKnownText.splitWithSpace(content);
        PointCoordinates result = new PointCoordinates(items.length());
        for (int i = 0, n = items.length(); i < n; ++i) {
            Double value1 = SchemaFormat.parseDouble(items.get(i));
            // A null from SchemaFormat.parseDouble marks an unparsable item; the message quotes
            // the whole content, not just the bad item.
            if (value1 == null) {
                throw WellKnownTextException.withMessage(CharBuffer.join2("Invalid point coordinates: ", content));
            }
            result.add(NullableDouble.getValue(value1));
        }
        // Checked after parsing, so a single number such as 5 passes the per-item check but fails
        // here.
        if (result.length() < 2) {
            throw WellKnownTextException.withMessage(CharBuffer.join2("Invalid point coordinates (at least two dimensions are required): ", content));
        }
        return result;
    }

    /**
     * Parses coordinates from the Well-Known Text given by value.
     */
    static PointCoordinates parseWKT(String value) {
        return parseWKT(value, true /* default: true */);
    }

    public final void set(int position, double item) { getUntypedList().set(position, DoubleValue.of(item)); }

    public void setAltitude(double value) { setZ(value); }

    public void setLatitude(double value) { setY(value); }

    public void setLongitude(double value) { setX(value); }

    public void setX(double value) {
        // Grows the list to at least one element before writing index 0; values at later positions
        // are untouched.
        while (length() < 1) {
            add(0.0);
        }
        set(0, value);
    }

    public void setY(double value) {
        // Pads to two positions first, so setY(3) on an empty list yields 0.0, 3.0.
        while (length() < 2) {
            add(0.0);
        }
        set(1, value);
    }

    public void setZ(double value) {
        // Pads to three positions first, so setZ(7) on an empty list yields 0.0, 0.0, 7.0, while
        // on a longer list only index 2 is overwritten.
        while (length() < 3) {
            add(0.0);
        }
        set(2, value);
    }

    /**
     * Keeps only DoubleValue elements, unwrapping each before re-adding; any other element sets
     * changed for shareWith.
     */
    public static PointCoordinates share(ListBase base) {
        UntypedList untyped = base.getUntypedList();
        int n = untyped.length();
        PointCoordinates result = new PointCoordinates(n);
        boolean changed = false;
        for (int i = 0; i < n; ++i) {
            Object value = untyped.get(i);
            if (value instanceof DoubleValue) {
                result.add(DoubleValue.unwrap(value));
            }
            else {
                changed = true;
            }
        }
        result.shareWith(base, changed);
        return result;
    }

    public final double single() { return DoubleValue.unwrap(getUntypedList().single()); }

    public final PointCoordinates slice(int begin) { return slice(begin, Integer.MAX_VALUE); }

    public final PointCoordinates slice(int begin, int end) {
        UntypedList untyped = getUntypedList();
        begin = untyped.startRange(begin);
        end = untyped.endRange(end);
        // Capacity is computed from the bounds after startRange and endRange adjust them.
        PointCoordinates result = new PointCoordinates(end - begin);
        result.getUntypedList().addRange(untyped, begin, end);
        return result;
    }

    public List<Double> toGeneric() { return new GenericList.OfDouble(this); }

    @Override
    public Iterator<Double> iterator() {
        return toGeneric().iterator();
    }

    public static PointCoordinates withLatitudeLongitude(double latitude, double longitude) {
        // Reorders into position order: longitude becomes X at index 0 and latitude Y at index 1,
        // so withLatitudeLongitude(48.1, 11.6) stores 11.6 then 48.1.
        return withXY(longitude,latitude);
    }

    public static PointCoordinates withXY(double x, double y) {
        return new PointCoordinates(2).addThis(x).addThis(y);
    }

    public static PointCoordinates withXYM(double x, double y, double m) {
        // Fills the same three positions as withXYZ, so the third value is read back by getZ as
        // well as by getM.
        return new PointCoordinates(3).addThis(x).addThis(y).addThis(m);
    }

    public static PointCoordinates withXYZ(double x, double y, double z) {
        return new PointCoordinates(3).addThis(x).addThis(y).addThis(z);
    }

    public static PointCoordinates withXYZM(double x, double y, double z, double m) {
        return new PointCoordinates(4).addThis(x).addThis(y).addThis(z).addThis(m);
    }

    /**
     * Shared instance built with the Integer.MIN_VALUE sentinel capacity passed to ListBase.
     */
    public static final PointCoordinates empty = new PointCoordinates(Integer.MIN_VALUE);

}
