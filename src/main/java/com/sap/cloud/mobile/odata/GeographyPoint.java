package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

/**
 * Represents a point in a geography value.
 */
public class GeographyPoint extends GeographyValue {

    /**
     * Casts a value to GeographyPoint.
     * @param value the value
     * @return the value is returned if it is an instance of class GeographyPoint; otherwise null
     */
    public static GeographyPoint castOptional(DataValue value) { return Any_asNullable_data_GeographyPoint.cast(value); }

    /**
     * Casts a value to GeographyPoint.
     * @param value the value
     * @return the value is returned if it is an instance of class GeographyPoint
     * @throws ClassCastException if the value is not null and not an instance of class GeographyPoint
     */
    public static GeographyPoint castRequired(DataValue value) { return Any_as_data_GeographyPoint.cast(value); }

    public GeographyPoint() {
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
        // The SRID prefix comes first and the coordinate text second. When srid is false, only the
        // coordinates' own text is produced.
        return CharBuffer.join2(WellKnownText.optionalSRID(getSrsCode(), srid), getCoordinates().formatWKT());
    }

    /**
     * Gets the position values.
     */
    public final PointCoordinates getCoordinates() {
        // Reading the coordinates before any have been set is routed through
        // CheckProperty.isDefined rather than returning the field directly, so an unset point is
        // reported under the name "coordinates".
        return (PointCoordinates)CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    /**
     * Gets the specific data type of this value.
     */
    @Override
    public DataType getDataType() { return BasicType.GEOGRAPHY_POINT; }

    /**
     * Parses an instance from a string in GeoJSON format.
     * @param json the string
     */
    public static GeographyPoint parse(String json) {
        return Any_as_data_GeographyPoint.cast(parseAny(json, BasicType.GEOGRAPHY_POINT));
    }

    /**
     * Parses an instance from a well-known text string.
     * @param wkt the string
     */
    public static GeographyPoint parseWKT(String wkt) {
        return parseWKT(wkt, false);
    }

    /**
     * Parses an instance from a well-known text string with an option to include the SRID segment.
     * @param wkt the string
     * @param srid true means include the SRID segment in the text
     */
    public static GeographyPoint parseWKT(String wkt, boolean srid) {
        // Geography parsing starts from DEFAULT_SRID (4326), not 0 as the geometry classes do, so
        // text without an SRID segment still yields 4326.
        MutableInt mySrid = newIntHolder(DEFAULT_SRID);
        // The srid flag is passed through unchanged; the returned text is what remains after any
        // SRID segment, and it alone goes to the coordinate parser.
        final String rest = WellKnownText.afterParsingSRID(wkt, mySrid, srid);
        return newPointWithSrid(mySrid.getValue(), PointCoordinates.parseWKT(rest));
    }

    /**
     * Sets the position values.
     */
    public final void setCoordinates(PointCoordinates coordinates_) {
        this.coordinates_ = coordinates_;
    }

    /**
     * Gets a new instance with latitude and longitude.
     * @param latitude the latitude in decimal degrees
     * @param longitude the longitude in decimal degrees
     */
    public static GeographyPoint withLatitudeLongitude(double latitude, double longitude) {
        // The order is swapped on purpose: longitude is X and latitude is Y. For example, latitude
        // 52.5 and longitude 13.4 give the point X=13.4, Y=52.5.
        return withXY(longitude, latitude);
    }

    /**
     * Gets a new instance with positions on the X and Y dimensions.
     * @param x the position on the X dimension
     * @param y the position on the Y dimension
     */
    public static GeographyPoint withXY(double x, double y) {
        return newPoint(PointCoordinates.withXY(x, y));
    }

    /**
     * Gets a new instance with positions on the X, Y, and M dimensions.
     * @param x the position on the X dimension
     * @param y the position on the Y dimension
     * @param m the position on the M dimension
     */
    public static GeographyPoint withXYM(double x, double y, double m) {
        return newPoint(PointCoordinates.withXYM(x, y, m));
    }

    /**
     * Gets a new instance with positions on the X, Y, and Z dimensions.
     * @param x the position on the X dimension
     * @param y the position on the Y dimension
     * @param z the position on the Z dimension
     */
    public static GeographyPoint withXYZ(double x, double y, double z) {
        return newPoint(PointCoordinates.withXYZ(x, y, z));
    }

    /**
     * Gets a new instance with positions on the X, Y, Z, and M dimensions.
     * @param x the position on the X dimension
     * @param y the position on the Y dimension
     * @param z the position on the Z dimension
     * @param m the position on the M dimension
     */
    public static GeographyPoint withXYZM(double x, double y, double z, double m) {
        return newPoint(PointCoordinates.withXYZM(x, y, z, m));
    }

    /**
     * Wraps the starting SRID in a holder so that afterParsingSRID can replace it as an
     * out-parameter.
     */
    private static MutableInt newIntHolder(int value) {
        MutableInt value2 = new MutableInt();
        value2.setValue(value);
        return value2;
    }

    private static GeographyPoint newPointWithSrid(int srid, PointCoordinates coordinates) {
        GeographyPoint value = new GeographyPoint();
        value.setSrsCode(srid);
        value.setCoordinates(coordinates);
        return value;
    }

    /**
     * The SRS code is not set here, so the point keeps the field default of 4326 that
     * GeographyValue declares.
     */
    private static GeographyPoint newPoint(PointCoordinates coordinates) {
        GeographyPoint value = new GeographyPoint();
        value.setCoordinates(coordinates);
        return value;
    }

    private PointCoordinates coordinates_;

}
