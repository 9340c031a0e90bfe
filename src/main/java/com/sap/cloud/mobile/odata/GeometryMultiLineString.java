package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

/**
 * Represents a collection of line strings in a geometry value.
 */
public class GeometryMultiLineString extends GeometryValue {

    /**
     * Casts a value to GeometryMultiLineString.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryMultiLineString; otherwise null
     */
    public static GeometryMultiLineString castOptional(DataValue value) { return Any_asNullable_data_GeometryMultiLineString.cast(value); }

    /**
     * Casts a value to GeometryMultiLineString.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryMultiLineString
     * @throws ClassCastException if the value is not null and not an instance of class GeometryMultiLineString
     */
    public static GeometryMultiLineString castRequired(DataValue value) { return Any_as_data_GeometryMultiLineString.cast(value); }

    public GeometryMultiLineString() {
    }

    /**
     * Formats the value's components as well-known text without the SRID segment.
     */
    @Override
    public String formatWKT() {
        return formatWKT(false);
    }

    /**
     * Formats the value's components as well-known text.
     * @param srid true means include the SRID segment in the text
     */
    @Override
    public String formatWKT(boolean srid) {
        // Any SRID prefix is joined ahead of the coordinates' text, and nothing is placed between
        // them.
        return CharBuffer.join2(WellKnownText.optionalSRID(getSrsCode(), srid), getCoordinates().formatWKT());
    }

    /**
     * Gets the position values.
     */
    public final MultiLineStringCoordinates getCoordinates() {
        // Reading unset coordinates goes through CheckProperty.isDefined under the name
        // "coordinates" instead of giving back null.
        return (MultiLineStringCoordinates)CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    /**
     * Gets the specific data type of this value.
     */
    @Override
    public DataType getDataType() { return BasicType.GEOMETRY_MULTI_LINE_STRING; }

    /**
     * Parses an instance from a string in GeoJSON format.
     * @param json the string
     */
    public static GeometryMultiLineString parse(String json) {
        return Any_as_data_GeometryMultiLineString.cast(parseAny(json, BasicType.GEOMETRY_MULTI_LINE_STRING));
    }

    /**
     * Parses an instance from a well-known text string.
     * @param wkt the string
     */
    public static GeometryMultiLineString parseWKT(String wkt) {
        return parseWKT(wkt, false);
    }

    /**
     * Parses an instance from a well-known text string with an option to include the SRID segment.
     * @param wkt the string
     * @param srid true means include the SRID segment in the text
     */
    public static GeometryMultiLineString parseWKT(String wkt, boolean srid) {
        // Geometry parsing starts from SRID 0, so multi line strings parsed without an SRID
        // segment get 0, whereas geography values default to 4326.
        MutableInt mySrid = newIntHolder(0);
        // The SRID segment, when allowed, is consumed here, so MultiLineStringCoordinates receives
        // only the kind and coordinate text.
        final String rest = WellKnownText.afterParsingSRID(wkt, mySrid, srid);
        return newMultiLineStringWithSrid(mySrid.getValue(), MultiLineStringCoordinates.parseWKT(rest));
    }

    /**
     * Sets the position values.
     */
    public final void setCoordinates(MultiLineStringCoordinates coordinates_) {
        this.coordinates_ = coordinates_;
    }

    /**
     * The holder acts as an out-parameter so afterParsingSRID can return both the remaining text
     * and the SRID.
     */
    private static MutableInt newIntHolder(int value) {
        MutableInt value2 = new MutableInt();
        value2.setValue(value);
        return value2;
    }

    /**
     * The parsed SRID is always written onto the new instance, replacing its default.
     */
    private static GeometryMultiLineString newMultiLineStringWithSrid(int srid, MultiLineStringCoordinates coordinates) {
        GeometryMultiLineString value = new GeometryMultiLineString();
        value.setSrsCode(srid);
        value.setCoordinates(coordinates);
        return value;
    }

    private MultiLineStringCoordinates coordinates_;

}
