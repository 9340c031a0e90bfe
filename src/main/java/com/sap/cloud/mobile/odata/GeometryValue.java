/*
 * Base for the geometry value types: it stores the SRS code and name declared by GeospatialValue
 * and offers two ways in from text. parseAny reads GeoJSON after checking that the requested type
 * is a geometry type. parseAnyWKT normalizes well-known text, strips an optional SRID prefix,
 * picks the concrete subclass by its leading keyword, then stamps the parsed SRID onto the result.
 * Static helpers build GeometryPoint values from raw coordinates, and toString renders any value
 * as GeoJSON.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.json.GeoJson;

public abstract class GeometryValue extends GeospatialValue
{
    public static final int DEFAULT_SRID = 0;

    public static GeometryValue castOptional(DataValue value)
    {
        return Any_asNullable_data_GeometryValue.cast(value);
    }

    public static GeometryValue castRequired(DataValue value)
    {
        return Any_as_data_GeometryValue.cast(value);
    }

    public abstract String formatWKT(boolean withSRID);

    public String formatWKT() { return formatWKT(false /* withSRID */); }

    @Override public int getSrsCode() { return _srsCode; }

    @Override public String getSrsName() { return _srsName; }

    public static GeometryValue parseAny(String value, DataType type)
    {
        // Rejecting non-geometry types first means GeoJson.parse only ever receives a geometry
        // type here.
        if (!type.isGeometry())
            throw UsageException.withMessage(CharBuffer.join3("Expected Geometry type, found ", type.getName(), "."));
        return Any_as_data_GeometryValue.cast(GeoJson.parse(value, type));
    }

    public static GeometryValue parseAnyWKT(String value) { return parseAnyWKT(value, false /* withSRID */); }

    public static GeometryValue parseAnyWKT(String value, boolean withSRID)
    {
        // Upper-casing and trimming lets keywords match in any case and with surrounding blanks,
        // e.g. " point(1 2) " becomes "POINT(1 2)".
        String text = StringFunction.trim(StringFunction.toUpperCase(value));
        MutableInt srsCode = new MutableInt();
        srsCode.setValue(GeometryValue.DEFAULT_SRID);
        text = WellKnownText.afterParsingSRID(text, srsCode, withSRID);

        GeometryValue result;
        if (StringFunction.startsWith(text, "POINT"))
        {
            // Subclass parsers get withSRID false because any SRID prefix was already removed
            // above; the code read there is applied after the branch.
            result = GeometryPoint.parseWKT(text, false /* withSRID */);
        }
        else if (StringFunction.startsWith(text, "MULTIPOINT"))
        {
            result = GeometryMultiPoint.parseWKT(text, false /* withSRID */);
        }
        else if (StringFunction.startsWith(text, "LINESTRING"))
        {
            result = GeometryLineString.parseWKT(text, false /* withSRID */);
        }
        else if (StringFunction.startsWith(text, "MULTILINESTRING"))
        {
            result = GeometryMultiLineString.parseWKT(text, false /* withSRID */);
        }
        else if (StringFunction.startsWith(text, "POLYGON"))
        {
            result = GeometryPolygon.parseWKT(text, false /* withSRID */);
        }
        else if (StringFunction.startsWith(text, "MULTIPOLYGON"))
        {
            result = GeometryMultiPolygon.parseWKT(text, false /* withSRID */);
        }
        else if (StringFunction.startsWith(text, "COLLECTION") || StringFunction.startsWith(text, "GEOMETRYCOLLECTION"))
        {
            result = GeometryCollection.parseWKT(text, false /* withSRID */);
        }
        else
        {
            // The message quotes the caller's original string, not the upper-cased, trimmed text.
            throw WellKnownTextException.withMessage(CharBuffer.join2("Invalid geometry well-known text: ", value));
        }
        GeometryValue temporaryResult = result;
        GeometryValue typedResult = (GeometryValue) NullableObject.getValue(temporaryResult);
        // Overwrites the SRS code the subclass parser set, so the code from the prefix, or
        // DEFAULT_SRID when none was read, is what the result carries.
        typedResult.setSrsCode(srsCode.getValue());
        return typedResult;
    }

    public @Override void setSrsCode(int value) { _srsCode = value; }

    public @Override void setSrsName(String value) { _srsName = value; }

    @Override
    public String toString() { return GeoJson.format(this); }

    /**
     * Longitude becomes x and latitude y, so withLatitudeLongitude(48.1, 11.6) builds the point
     * x=11.6, y=48.1.
     */
    public static GeometryPoint withLatitudeLongitude(double latitude, double longitude) { return GeometryPoint.withXY(longitude, latitude); }

    public static GeometryPoint withXY(double x, double y)
    {
        return pointWith(PointCoordinates.withXY(x, y));
    }

    public static GeometryPoint withXYM(double x, double y, double m)
    {
        return pointWith(PointCoordinates.withXYM(x, y, m));
    }

    public static GeometryPoint withXYZ(double x, double y, double z)
    {
        return pointWith(PointCoordinates.withXYZ(x, y, z));
    }

    public static GeometryPoint withXYZM(double x, double y, double z, double m)
    {
        return pointWith(PointCoordinates.withXYZM(x, y, z, m));
    }

    /**
     * Points built here keep DEFAULT_SRID as their SRS code and a null SRS name, since only
     * coordinates are set.
     */
    private static GeometryPoint pointWith(PointCoordinates coordinates)
    {
        GeometryPoint point = new GeometryPoint();
        point.setCoordinates(coordinates);
        return point;
    }

    private int _srsCode = GeometryValue.DEFAULT_SRID;
    private String _srsName = null;
}
