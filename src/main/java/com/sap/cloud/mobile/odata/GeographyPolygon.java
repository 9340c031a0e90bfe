package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

/**
 * Represents a polygon in a geography value.
 */
public class GeographyPolygon extends GeographyValue {

    /**
     * Casts a value to GeographyPolygon.
     * @param value the value
     * @return the value is returned if it is an instance of class GeographyPolygon; otherwise null
     */
    public static GeographyPolygon castOptional(DataValue value) { return Any_asNullable_data_GeographyPolygon.cast(value); }

    /**
     * Casts a value to GeographyPolygon.
     * @param value the value
     * @return the value is returned if it is an instance of class GeographyPolygon
     * @throws ClassCastException if the value is not null and not an instance of class GeographyPolygon
     */
    public static GeographyPolygon castRequired(DataValue value) { return Any_as_data_GeographyPolygon.cast(value); }

    public GeographyPolygon() {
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
        return CharBuffer.join2(WellKnownText.optionalSRID(getSrsCode(), srid), getCoordinates().formatWKT());
    }

    /**
     * Gets the position values.
     */
    public final PolygonCoordinates getCoordinates() {
        // An unset polygon goes through CheckProperty.isDefined under the property name
        // "coordinates" instead of handing back the raw field.
        return (PolygonCoordinates)CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    /**
     * Gets the specific data type of this value.
     */
    @Override
    public DataType getDataType() { return BasicType.GEOGRAPHY_POLYGON; }

    /**
     * Parses an instance from a string in GeoJSON format.
     * @param json the string
     */
    public static GeographyPolygon parse(String json) {
        return Any_as_data_GeographyPolygon.cast(parseAny(json, BasicType.GEOGRAPHY_POLYGON));
    }

    /**
     * Parses an instance from a well-known text string.
     * @param wkt the string
     */
    public static GeographyPolygon parseWKT(String wkt) {
        return parseWKT(wkt, false);
    }

    /**
     * Parses an instance from a well-known text string with an option to include the SRID segment.
     * @param wkt the string
     * @param srid true means include the SRID segment in the text
     */
    public static GeographyPolygon parseWKT(String wkt, boolean srid) {
        // Starts from DEFAULT_SRID (4326), so a geography polygon parsed without an SRID segment
        // keeps 4326, unlike geometry parsing, which starts at 0.
        MutableInt mySrid = newIntHolder(DEFAULT_SRID);
        // Any SRID segment is removed before PolygonCoordinates sees the text, so the coordinate
        // parser receives only the kind and the coordinate part.
        final String rest = WellKnownText.afterParsingSRID(wkt, mySrid, srid);
        return newPolygonWithSrid(mySrid.getValue(), PolygonCoordinates.parseWKT(rest));
    }

    /**
     * Sets the position values.
     */
    public final void setCoordinates(PolygonCoordinates coordinates_) {
        this.coordinates_ = coordinates_;
    }

    private static MutableInt newIntHolder(int value) {
        MutableInt value2 = new MutableInt();
        value2.setValue(value);
        return value2;
    }

    /**
     * The SRID is set before the coordinates, but the two setters touch separate fields, so this
     * order has no effect on the result.
     */
    private static GeographyPolygon newPolygonWithSrid(int srid, PolygonCoordinates coordinates) {
        GeographyPolygon value = new GeographyPolygon();
        value.setSrsCode(srid);
        value.setCoordinates(coordinates);
        return value;
    }

    private PolygonCoordinates coordinates_;

}
