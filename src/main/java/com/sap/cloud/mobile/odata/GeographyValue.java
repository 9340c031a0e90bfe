package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.json.GeoJson;

/**
 * Represents a geographic value.
 */
public abstract class GeographyValue extends GeospatialValue {

    /**
     * Casts a value to GeographyValue.
     * @param value the value
     * @return the value is returned if it is an instance of class GeographyValue; otherwise null
     */
    public static GeographyValue castOptional(DataValue value) { return Any_asNullable_data_GeographyValue.cast(value); }

    /**
     * Casts a value to GeographyValue.
     * @param value the value
     * @return the value is returned if it is an instance of class GeographyValue
     * @throws ClassCastException if the value is not null and not an instance of class GeographyValue
     */
    public static GeographyValue castRequired(DataValue value) { return Any_as_data_GeographyValue.cast(value); }

    /**
     * Formats the value's components as well-known text without the SRID segment.
     */
    public String formatWKT() {
        return formatWKT(false);
    }

    /**
     * Formats the value's components as well-known text.
     * @param srid true means include the SRID segment in the text
     */
    public abstract String formatWKT(boolean srid);

    /**
     * Gets the spatial coordinate system identifier (SRID) structure code of the coordinate reference system.
     */
    @Override
    public int getSrsCode() {
        return _srsCode;
    }

    /**
     * Gets the spatial reference system name.
     */
    @Override
    public String getSrsName() {
        return _srsName;
    }

    /**
     * Parses an instance from a string in GeoJSON format with a specific geospatial type.
     * @param json the string
     * @param type the expected geospatial type
     */
    public static GeographyValue parseAny(String json, DataType type) {
        // Non-geography types are rejected before GeoJSON parsing, so a geometry type can never be
        // cast to GeographyValue here.
        if (!type.isGeography())
            throw UsageException.withMessage(CharBuffer.join3("Expected Geography type, found ", type.getName(), "."));

        return Any_as_data_GeographyValue.cast(GeoJson.parse(json, type));
    }

    /**
     * Parses an instance from a well-known text string without an SRID segment.
     * @param wkt the string
     */
    public static GeographyValue parseAnyWKT(String wkt) {
        return parseAnyWKT(wkt, false);
    }

    /**
     * Parses an instance from a well-known text string with an option to include the SRID segment.
     * @param wkt the string
     * @param srid true means include the SRID segment in the text
     */
    public static GeographyValue parseAnyWKT(String wkt, boolean srid) {
        // Upper-casing and trimming happen only so the prefix checks below can match. The error
        // message still quotes the caller's original wkt.
        final String wkt2 = StringFunction.trim(StringFunction.toUpperCase(wkt));
        MutableInt mySrid = newIntHolder(DEFAULT_SRID);
        final String rest = WellKnownText.afterParsingSRID(wkt2, mySrid, srid);
        GeographyValue myValue;
        // "MULTIPOINT" does not start with "POINT", and the other MULTI kinds likewise do not
        // start with their single counterparts, so this order of tests never sends a multi kind to
        // the single parser.
        if (StringFunction.startsWith(rest, "POINT"))
            myValue = GeographyPoint.parseWKT(rest, false);
        else if (StringFunction.startsWith(rest, "MULTIPOINT"))
            myValue = GeographyMultiPoint.parseWKT(rest, false);
        else if (StringFunction.startsWith(rest, "LINESTRING"))
            myValue = GeographyLineString.parseWKT(rest, false);
        else if (StringFunction.startsWith(rest, "MULTILINESTRING"))
            myValue = GeographyMultiLineString.parseWKT(rest, false);
        else if (StringFunction.startsWith(rest, "POLYGON"))
            myValue = GeographyPolygon.parseWKT(rest, false);
        else if (StringFunction.startsWith(rest, "MULTIPOLYGON"))
            myValue = GeographyMultiPolygon.parseWKT(rest, false);
        else if (StringFunction.startsWith(rest, "COLLECTION") || StringFunction.startsWith(rest, "GEOGRAPHYCOLLECTION"))
            myValue = GeographyCollection.parseWKT(rest, false);
        else
            throw WellKnownTextException.withMessage(CharBuffer.join2("Invalid geography well-known text: ", wkt));

        // The SRID parsed here is applied after the kind parser runs, because each kind parser is
        // called with srid false and sets its own default.
        GeographyValue myValue2 = (GeographyValue)NullableObject.getValue(myValue);
        // This applies the outer SRID, or DEFAULT_SRID (4326) when the text had no SRID segment.
        myValue2.setSrsCode(mySrid.getValue());
        return myValue2;
    }

    /**
     * Sets the spatial coordinate system identifier (SRID) structure code of the coordinate reference system.
     */
    @Override
    public void setSrsCode(int srid) {
        _srsCode = srid;
    }

    /**
     * Sets the spatial reference system name.
     */
    @Override
    public void setSrsName(String crs) {
        _srsName = crs;
    }

    /**
     * Converts the value to a string in GeoJSON format.
     */
    @Override
    public String toString() {
        return GeoJson.format(this);
    }

    private static MutableInt newIntHolder(int value) {
        MutableInt value2 = new MutableInt();
        value2.setValue(value);
        return value2;
    }

    /**
     * Default code for the WGS 84 coordinate reference system identifier.
     */
    public static final int DEFAULT_SRID = 4326;

    private int _srsCode = DEFAULT_SRID;
    private String _srsName = null;

}
