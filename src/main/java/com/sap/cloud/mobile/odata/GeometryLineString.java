package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

/**
 * Represents a line string in a geometry value.
 */
public class GeometryLineString extends GeometryValue {

    /**
     * Casts a value to GeometryLineString.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryLineString; otherwise null
     */
    public static GeometryLineString castOptional(DataValue value) { return Any_asNullable_data_GeometryLineString.cast(value); }

    /**
     * Casts a value to GeometryLineString.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryLineString
     * @throws ClassCastException if the value is not null and not an instance of class GeometryLineString
     */
    public static GeometryLineString castRequired(DataValue value) { return Any_as_data_GeometryLineString.cast(value); }

    public GeometryLineString() {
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
        // The SRID prefix, if any, is joined directly ahead of the coordinates' text.
        return CharBuffer.join2(WellKnownText.optionalSRID(getSrsCode(), srid), getCoordinates().formatWKT());
    }

    /**
     * Gets the position values.
     */
    public final LineStringCoordinates getCoordinates() {
        // An unset line string is reported through CheckProperty.isDefined under the name
        // "coordinates" rather than returning null.
        return (LineStringCoordinates)CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    /**
     * Gets the specific data type of this value.
     */
    @Override
    public DataType getDataType() { return BasicType.GEOMETRY_LINE_STRING; }

    /**
     * Parses an instance from a string in GeoJSON format.
     * @param json the string
     */
    public static GeometryLineString parse(String json) {
        return Any_as_data_GeometryLineString.cast(parseAny(json, BasicType.GEOMETRY_LINE_STRING));
    }

    /**
     * Parses an instance from a well-known text string.
     * @param wkt the string
     */
    public static GeometryLineString parseWKT(String wkt) {
        return parseWKT(wkt, false);
    }

    /**
     * Parses an instance from a well-known text string with an option to include the SRID segment.
     * @param wkt the string
     * @param srid true means include the SRID segment in the text
     */
    public static GeometryLineString parseWKT(String wkt, boolean srid) {
        // Geometry parsing starts from SRID 0, so a line string without an SRID segment gets 0,
        // not the geography default of 4326.
        MutableInt mySrid = newIntHolder(0);
        // The text after any SRID segment is what LineStringCoordinates parses. When srid is
        // false, the text is passed on in the form afterParsingSRID returns it.
        final String rest = WellKnownText.afterParsingSRID(wkt, mySrid, srid);
        return newLineStringWithSrid(mySrid.getValue(), LineStringCoordinates.parseWKT(rest));
    }

    /**
     * Sets the position values.
     */
    public final void setCoordinates(LineStringCoordinates coordinates_) {
        this.coordinates_ = coordinates_;
    }

    /**
     * The holder lets afterParsingSRID write the parsed SRID back to the caller.
     */
    private static MutableInt newIntHolder(int value) {
        MutableInt value2 = new MutableInt();
        value2.setValue(value);
        return value2;
    }

    /**
     * The SRID parsed from the text overrides whatever default the instance starts with.
     */
    private static GeometryLineString newLineStringWithSrid(int srid, LineStringCoordinates coordinates) {
        GeometryLineString value = new GeometryLineString();
        value.setSrsCode(srid);
        value.setCoordinates(coordinates);
        return value;
    }

    private LineStringCoordinates coordinates_;

}
