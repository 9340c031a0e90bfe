package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

/**
 * Represents a collection of points in a geometry value.
 */
public class GeometryMultiPoint extends GeometryValue {

    /**
     * Casts a value to GeometryMultiPoint.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryMultiPoint; otherwise null
     */
    public static GeometryMultiPoint castOptional(DataValue value) { return Any_asNullable_data_GeometryMultiPoint.cast(value); }

    /**
     * Casts a value to GeometryMultiPoint.
     * @param value the value
     * @return the value is returned if it is an instance of class GeometryMultiPoint
     * @throws ClassCastException if the value is not null and not an instance of class GeometryMultiPoint
     */
    public static GeometryMultiPoint castRequired(DataValue value) { return Any_as_data_GeometryMultiPoint.cast(value); }

    public GeometryMultiPoint() {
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
        // An SRID prefix appears only when srid is true and is joined directly ahead of the
        // coordinates' text.
        return CharBuffer.join2(WellKnownText.optionalSRID(getSrsCode(), srid), getCoordinates().formatWKT());
    }

    /**
     * Gets the position values.
     */
    public final MultiPointCoordinates getCoordinates() {
        // Unset coordinates are reported by CheckProperty.isDefined under "coordinates" rather
        // than returned as null.
        return (MultiPointCoordinates)CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    /**
     * Gets the specific data type of this value.
     */
    @Override
    public DataType getDataType() { return BasicType.GEOMETRY_MULTI_POINT; }

    /**
     * Parses an instance from a string in GeoJSON format.
     * @param json the string
     */
    public static GeometryMultiPoint parse(String json) {
        return Any_as_data_GeometryMultiPoint.cast(parseAny(json, BasicType.GEOMETRY_MULTI_POINT));
    }

    /**
     * Parses an instance from a well-known text string.
     * @param wkt the string
     */
    public static GeometryMultiPoint parseWKT(String wkt) {
        return parseWKT(wkt, false);
    }

    /**
     * Parses an instance from a well-known text string with an option to include the SRID segment.
     * @param wkt the string
     * @param srid true means include the SRID segment in the text
     */
    public static GeometryMultiPoint parseWKT(String wkt, boolean srid) {
        // Geometry parsing starts from SRID 0, so a multi point without an SRID segment gets 0,
        // unlike the geography classes, which start from 4326.
        MutableInt mySrid = newIntHolder(0);
        // Only the text after any SRID segment reaches MultiPointCoordinates.parseWKT.
        final String rest = WellKnownText.afterParsingSRID(wkt, mySrid, srid);
        return newMultiPointWithSrid(mySrid.getValue(), MultiPointCoordinates.parseWKT(rest));
    }

    /**
     * Sets the position values.
     */
    public final void setCoordinates(MultiPointCoordinates coordinates_) {
        this.coordinates_ = coordinates_;
    }

    /**
     * The holder lets afterParsingSRID hand the parsed SRID back to this method.
     */
    private static MutableInt newIntHolder(int value) {
        MutableInt value2 = new MutableInt();
        value2.setValue(value);
        return value2;
    }

    /**
     * The SRID parsed from the text is always set on the new instance, replacing the default it
     * starts with.
     */
    private static GeometryMultiPoint newMultiPointWithSrid(int srid, MultiPointCoordinates coordinates) {
        GeometryMultiPoint value = new GeometryMultiPoint();
        value.setSrsCode(srid);
        value.setCoordinates(coordinates);
        return value;
    }

    private MultiPointCoordinates coordinates_;

}
