/*
 * Converts OData geography and geometry values to GeoJSON text and back. On output, format passes
 * a DataValue to formatObject. formatObject picks a branch from the type code, writes an optional
 * "crs" member through formatSRID and sets "type". It then writes either "coordinates", built by
 * the nested point, line string and polygon helpers, or "geometries", built by calling
 * formatObject again for each collection member. On input, parse reads a JsonElement, and
 * parseObject maps the "type" string to a concrete code within the declared type's family, then
 * hands off to parseGeography or parseGeometry; these read the SRID with parseSRID and fill
 * coordinates through the matching parse helpers, or recurse through parseObject for collections.
 * Both directions use the same default SRIDs, 4326 for geography and 0 for geometry, so a value at
 * its default SRID is written without "crs" and read back with that same SRID.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.BasicType;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.GeographyCollection;
import com.sap.cloud.mobile.odata.GeographyLineString;
import com.sap.cloud.mobile.odata.GeographyMultiLineString;
import com.sap.cloud.mobile.odata.GeographyMultiPoint;
import com.sap.cloud.mobile.odata.GeographyMultiPolygon;
import com.sap.cloud.mobile.odata.GeographyPoint;
import com.sap.cloud.mobile.odata.GeographyPolygon;
import com.sap.cloud.mobile.odata.GeographyValue;
import com.sap.cloud.mobile.odata.GeographyValueList;
import com.sap.cloud.mobile.odata.GeometryCollection;
import com.sap.cloud.mobile.odata.GeometryLineString;
import com.sap.cloud.mobile.odata.GeometryMultiLineString;
import com.sap.cloud.mobile.odata.GeometryMultiPoint;
import com.sap.cloud.mobile.odata.GeometryMultiPolygon;
import com.sap.cloud.mobile.odata.GeometryPoint;
import com.sap.cloud.mobile.odata.GeometryPolygon;
import com.sap.cloud.mobile.odata.GeometryValue;
import com.sap.cloud.mobile.odata.GeometryValueList;
import com.sap.cloud.mobile.odata.LineStringCoordinates;
import com.sap.cloud.mobile.odata.MultiLineStringCoordinates;
import com.sap.cloud.mobile.odata.MultiPointCoordinates;
import com.sap.cloud.mobile.odata.MultiPolygonCoordinates;
import com.sap.cloud.mobile.odata.PointCoordinates;
import com.sap.cloud.mobile.odata.PolygonCoordinates;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Holds only static members and keeps no state between calls, so the public methods can be called
 * in any order and from any context.
 */
public abstract class GeoJson
{
    /**
     * Builds an array of positions, one per point, presized to the point count. A line through the
     * points (1,2) and (3,4) becomes an array holding the two position arrays [1,2] and [3,4], in
     * that order.
     */
    private static JsonArray formatLineString(LineStringCoordinates coords)
    {
        final int u_length = coords.length();
        JsonArray a_r = new JsonArray(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            a_r.add(formatPoint(coords.get(u0)));

        return (a_r);
    }

    /**
     * Adds one nesting level above formatLineString: each line string becomes its own array of
     * positions, so the result is three arrays deep.
     */
    private static JsonArray formatMultiLineString(MultiLineStringCoordinates mlineString)
    {
        final int u_length = mlineString.length();
        JsonArray a_r = new JsonArray(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            a_r.add(formatLineString(mlineString.get(u0)));

        return (a_r);
    }

    /**
     * Has the same depth as a line string, an array of positions each built by formatPoint; an
     * empty multipoint yields an empty array.
     */
    private static JsonArray formatMultiPoint(MultiPointCoordinates mpoint)
    {
        final int u_length = mpoint.length();
        JsonArray a_r = new JsonArray(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            a_r.add(formatPoint(mpoint.get(u0)));

        return (a_r);
    }

    /**
     * Outermost coordinate helper: each polygon goes through formatPolygon, giving four levels of
     * arrays that end in numeric positions.
     */
    private static JsonArray formatMultiPolygon(MultiPolygonCoordinates mpolygon)
    {
        final int u_length = mpolygon.length();
        JsonArray a_r = new JsonArray(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            a_r.add(formatPolygon(mpolygon.get(u0)));

        return (a_r);
    }

    /**
     * Builds the GeoJSON object for one spatial value. It throws JsonException when the type is
     * neither geography nor geometry, and UndefinedException when the family matches but no branch
     * handles the code. Null is not handled here because getDataType is called on the argument
     * directly; format is the entry point that maps null to the text null.
     */
    public static JsonObject formatObject(DataValue any)
    {
        final JsonObject a_r;
        final DataType type = any.getDataType();
        final int code = type.getCode();

        // Geography codes 25 to 31 are handled in this block and geometry codes 33 to 39 in the
        // next; each branch casts the value to the class whose shape it writes.
        if (type.isGeography())
        {
            final GeographyValue geoValue = Any_as_data_GeographyValue.cast(any);

            JsonOrderedObject g_obj = new JsonOrderedObject();
            // The crs member is set before "type" on this ordered object, so it is added first; it
            // is left out entirely when the SRID equals 4326.
            formatSRID(g_obj, geoValue.getSrsCode(), 4326);

            // Collections carry "geometries" instead of "coordinates". Each member is formatted by
            // a recursive formatObject call, so a member gets its own crs whenever its SRID
            // differs from its default, and a nested collection recurses again.
            if (code == 31)
            {
                final GeographyCollection g_collection = Any_as_data_GeographyCollection.cast(any);

                JsonArray a_geom = new JsonArray();
                GeographyValueList u_geometries = g_collection.getGeographies();

                for (int u0 = 0, uN = u_geometries.length(); u0 < uN; ++u0)
                    a_geom.add(formatObject(u_geometries.get(u0)));

                // Geography collections are also written with the GeometryCollection name; when
                // reading back, parseObject relies on the declared type, not this string, to
                // choose the family.
                g_obj.setString("type", "GeometryCollection");
                g_obj.setArray("geometries", a_geom);

                a_r = g_obj;
            }
            else switch (code)
            {
            case 25:
                {
                    final GeographyPoint g_point = Any_as_data_GeographyPoint.cast(any);

                    g_obj.setString("type", "Point");
                    g_obj.setArray("coordinates", formatPoint(g_point.getCoordinates()));

                    a_r = g_obj; 
                } 
                break;
            case 26:
                {
                    final GeographyMultiPoint g_mpoint = Any_as_data_GeographyMultiPoint.cast(any);

                    g_obj.setString("type", "MultiPoint");
                    g_obj.setArray("coordinates", formatMultiPoint(g_mpoint.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 27:
                {
                    final GeographyLineString g_lineString = Any_as_data_GeographyLineString.cast(any);

                    g_obj.setString("type", "LineString");
                    g_obj.setArray("coordinates", formatLineString(g_lineString.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 28:
                {
                    final GeographyMultiLineString g_mlineString = Any_as_data_GeographyMultiLineString.cast(any);

                    g_obj.setString("type", "MultiLineString");
                    g_obj.setArray("coordinates", formatMultiLineString(g_mlineString.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 29:
                {
                    final GeographyPolygon g_polygon = Any_as_data_GeographyPolygon.cast(any);

                    g_obj.setString("type", "Polygon");
                    g_obj.setArray("coordinates", formatPolygon(g_polygon.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 30:
                {
                    final GeographyMultiPolygon g_mpolygon = Any_as_data_GeographyMultiPolygon.cast(any);

                    g_obj.setString("type", "MultiPolygon");
                    g_obj.setArray("coordinates", formatMultiPolygon(g_mpolygon.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            // Reached by any geography code outside 25 to 31.
            default:
                // Propagate the UndefinedException back to the caller
                throw new com.sap.cloud.mobile.odata.core.UndefinedException();
            }
        }
        else if (type.isGeometry())
        {
            final GeometryValue geoValue = Any_as_data_GeometryValue.cast(any);

            JsonObject g_obj = new JsonObject();
            // Geometry values use a plain JsonObject and a default SRID of 0. So a geometry with
            // SRID 4326 still gets a crs member naming EPSG:4326, while a geography with SRID 4326
            // gets none.
            formatSRID(g_obj, geoValue.getSrsCode(), 0);

            if (code == 39)
            {
                final GeometryCollection g_collection = Any_as_data_GeometryCollection.cast(any);

                g_obj.setString("type", "GeometryCollection");

                JsonArray a_geom = new JsonArray();
                GeometryValueList u_geometries = g_collection.getGeometries();

                for (int u0 = 0, uN = u_geometries.length(); u0 < uN; ++u0)
                    a_geom.add(formatObject(u_geometries.get(u0)));

                g_obj.setArray("geometries", a_geom);

                a_r = g_obj;
            }
            else switch (code)
            {
            case 33:
                {
                    final GeometryPoint g_point = Any_as_data_GeometryPoint.cast(any);

                    g_obj.setString("type", "Point");
                    g_obj.setArray("coordinates", formatPoint(g_point.getCoordinates()));

                    a_r = g_obj; 
                } 
                break;
            case 34:
                {
                    final GeometryMultiPoint g_mpoint = Any_as_data_GeometryMultiPoint.cast(any);

                    g_obj.setString("type", "MultiPoint");
                    g_obj.setArray("coordinates", formatMultiPoint(g_mpoint.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 35:
                {
                    final GeometryLineString g_lineString = Any_as_data_GeometryLineString.cast(any);

                    g_obj.setString("type", "LineString");
                    g_obj.setArray("coordinates", formatLineString(g_lineString.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 36:
                {
                    final GeometryMultiLineString g_mlineString = Any_as_data_GeometryMultiLineString.cast(any);

                    g_obj.setString("type", "MultiLineString");
                    g_obj.setArray("coordinates", formatMultiLineString(g_mlineString.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 37:
                {
                    final GeometryPolygon g_polygon = Any_as_data_GeometryPolygon.cast(any);

                    g_obj.setString("type", "Polygon");
                    g_obj.setArray("coordinates", formatPolygon(g_polygon.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            case 38:
                {
                    final GeometryMultiPolygon g_mpolygon = Any_as_data_GeometryMultiPolygon.cast(any);

                    g_obj.setString("type", "MultiPolygon");
                    g_obj.setArray("coordinates", formatMultiPolygon(g_mpolygon.getCoordinates()));

                    a_r = g_obj;
                }
                break;
            default:
                // Propagate the UndefinedException back to the caller
                throw new com.sap.cloud.mobile.odata.core.UndefinedException();
            }
        }
        else
            throw JsonException.withMessage(CharBuffer.join3(
                "GeoJson.format: unexpected type = ",
                type.getName(),
                  "."));

        return (a_r);
    }

    /**
     * Writes each ordinate as a JSON number in stored order; the length comes from the coordinates
     * themselves, so positions of any ordinate count pass through unchanged.
     */
    private static JsonArray formatPoint(PointCoordinates coords)
    {
        final int u_length = coords.length();
        JsonArray a_r = new JsonArray(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            a_r.add(JsonValue.fromDouble(coords.get(u0)));

        return (a_r);
    }

    /**
     * Each ring is written as a line string, so a polygon with an outer ring and one hole becomes
     * an array of two position arrays, in ring order.
     */
    private static JsonArray formatPolygon(PolygonCoordinates polygon)
    {
        final int u_length = polygon.length();
        JsonArray a_r = new JsonArray(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            a_r.add(formatLineString(polygon.get(u0)));

        return (a_r);
    }

    /**
     * Writes {"type":"name","properties":{"name":"EPSG:n"}} under "crs" only when the SRID differs
     * from the family default. For example, SRID 0 on a geometry returns early and writes nothing,
     * while SRID 1234 writes the name EPSG:1234, which parseSRID turns back into 1234.
     */
    private static void formatSRID(JsonObject g_obj, int u_srid, int u_default)
    {
        if (u_srid == u_default)
            return;

        JsonObject g_crs = new JsonObject();
        JsonObject g_props = new JsonObject();
        g_props.setString("name", CharBuffer.join2("EPSG:", IntFunction.toString(u_srid)));

        g_crs.setString("type", "name");
        g_crs.setObject("properties", g_props);
        g_obj.setObject("crs", g_crs);
    }

    public static String format(DataValue any)
    {
        // Returns the literal text null for a null value, otherwise the JSON text of
        // formatObject's result; exceptions raised for unsupported types reach the caller
        // unchanged.
        final String a_r;

        if (any == null)
            a_r = "null";
        else
        {
            final JsonObject g_obj = formatObject(any);
            a_r = g_obj.toString();
        }

        return (a_r);
    }

    /**
     * Parses text and requires a JSON object at the top level. When JsonElement.parse returns null
     * the result is null rather than an exception; any other non-object element throws a
     * JsonException wrapping a CastException.
     */
    public static DataValue parse(String text, DataType type)
    {
        final JsonElement g_elem = JsonElement.parse(text);

        if (g_elem == null)
            return null;

        if (!(g_elem instanceof JsonObject))
            throw JsonException.withCause(CastException.cannotCast(
                g_elem, "com.sap.cloud.mobile.odata.json.JsonObject"));

        return parseObject((JsonObject)g_elem, type);
    }

    /**
     * Expects an array whose elements are themselves position arrays. getArray throws a
     * JsonException when an element is not an array, so a flat [1,2] fails here instead of being
     * read as two points.
     */
    private static LineStringCoordinates parseLineString(JsonArray a_obj)
    {
        final int u_length = a_obj.length();
        LineStringCoordinates r_line = new LineStringCoordinates(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
        {
            JsonArray a_coords = a_obj.getArray(u0);
            r_line.add(parsePoint(a_coords));
        }

        return (r_line);
    }

    /**
     * Reads an array of line strings, each through parseLineString; any member that is not an
     * array throws through getArray.
     */
    private static MultiLineStringCoordinates parseMultiLineString(JsonArray a_obj)
    {
        final int u_length = a_obj.length();
        MultiLineStringCoordinates r_mlineString = new MultiLineStringCoordinates(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            r_mlineString.add(parseLineString(a_obj.getArray(u0)));

        return (r_mlineString);
    }

    /**
     * Reads a flat array of positions; the result has the same count as the JSON array, zero
     * included.
     */
    private static MultiPointCoordinates parseMultiPoint(JsonArray a_obj)
    {
        final int u_length = a_obj.length();
        MultiPointCoordinates r_mpoint = new MultiPointCoordinates(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            r_mpoint.add(parsePoint(a_obj.getArray(u0)));

        return (r_mpoint);
    }

    /**
     * Reads an array of polygons, each an array of rings; a depth mismatch at any level throws
     * from getArray inside the nested helpers.
     */
    private static MultiPolygonCoordinates parseMultiPolygon(JsonArray a_obj)
    {
        final int u_length = a_obj.length();
        MultiPolygonCoordinates r_mpolygon = new MultiPolygonCoordinates(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            r_mpolygon.add(parsePolygon(a_obj.getArray(u0)));

        return (r_mpolygon);
    }

    /**
     * Maps the GeoJSON "type" to a concrete code and builds that value, or else throws a
     * JsonException naming the expected and found types. The family comes from the declared type,
     * not the JSON: "Point" gives 25 for a geography type and 33 for any other type, and unknown
     * type strings give t_code 0. For example, declared code 25 with JSON "Polygon" gives t_code
     * 29, a_code stays 25, the case 25 test fails, a_r is null and the exception reports the
     * mismatch.
     */
    public static DataValue parseObject(JsonObject g_obj, DataType type)
    {
        DataValue a_r;
        final int code = type.getCode();

        final String g_type = g_obj.getString("type");
        final int t_code;

        if (StringOperator.equal(g_type, "Point"))
            t_code = type.isGeography() ? 25 : 33;
        else if (StringOperator.equal(g_type, "MultiPoint"))
            t_code = type.isGeography() ? 26 : 34;
        else if (StringOperator.equal(g_type, "LineString"))
            t_code = type.isGeography() ? 27 : 35;
        else if (StringOperator.equal(g_type, "MultiLineString"))
            t_code = type.isGeography() ? 28 : 36;
        else if (StringOperator.equal(g_type, "Polygon"))
            t_code = type.isGeography() ? 29 : 37;
        else if (StringOperator.equal(g_type, "MultiPolygon"))
            t_code = type.isGeography() ? 30 : 38;
        else if (StringOperator.equal(g_type, "GeometryCollection"))
            t_code = type.isGeography() ? 31 : 39;
        else
            t_code = 0;

        // For example, declared code 24 with JSON "LineString" gives t_code 27 when the declared
        // type reports isGeography, and a_code becomes 27 if DataType.forCode(27) is a geography
        // type. A concrete declared code is kept as it is and must then equal t_code.
        final int a_code;

        // A generic geography/geometry type takes the concrete type found in the JSON
        if (t_code != code && (code == 24 && DataType.forCode(t_code).isGeography() || code == 32 && DataType.forCode(t_code).isGeometry()))
            a_code = t_code;
        else
            a_code = code;

        // Each case checks t_code again because a_code may be the declared concrete code rather
        // than the one found in the JSON. A fresh empty value of the matching class is handed to
        // the family parser to be filled in.
        switch (a_code)
        {
        case 25:
            {
                if (t_code == 25)
                    a_r = parseGeography(g_obj, a_code, new GeographyPoint());
                else
                    a_r = null;
            } 
            break;
        case 26:
            {
                if (t_code == 26)
                    a_r = parseGeography(g_obj, a_code, new GeographyMultiPoint());
                else
                    a_r = null;
            }
            break;
        case 27:
            {
                if (t_code == 27)
                    a_r = parseGeography(g_obj, a_code, new GeographyLineString());
                else
                    a_r = null;
            }
            break;
        case 28:
            {
                if (t_code == 28)
                    a_r = parseGeography(g_obj, a_code, new GeographyMultiLineString());
                else
                    a_r = null;
            }
            break;
        case 29:
            {
                if (t_code == 29)
                    a_r = parseGeography(g_obj, a_code, new GeographyPolygon());
                else
                    a_r = null;
            }
            break;
        case 30:
            {
                if (t_code == 30)
                    a_r = parseGeography(g_obj, a_code, new GeographyMultiPolygon());
                else
                    a_r = null;
            }
            break;
        case 31:
            {
                if (t_code == 31)
                    a_r = parseGeography(g_obj, a_code, new GeographyCollection());
                else
                    a_r = null;
            }
            break;
        case 33:
            {
                if (t_code == 33)
                    a_r = parseGeometry(g_obj, a_code, new GeometryPoint());
                else
                    a_r = null;
            } 
            break;
        case 34:
            {
                if (t_code == 34)
                    a_r = parseGeometry(g_obj, a_code, new GeometryMultiPoint());
                else
                    a_r = null;
            }
            break;
        case 35:
            {
                if (t_code == 35)
                    a_r = parseGeometry(g_obj, a_code, new GeometryLineString());
                else
                    a_r = null;
            }
            break;
        case 36:
            {
                if (t_code == 36)
                    a_r = parseGeometry(g_obj, a_code, new GeometryMultiLineString());
                else
                    a_r = null;
            }
            break;
        case 37:
            {
                if (t_code == 37)
                    a_r = parseGeometry(g_obj, a_code, new GeometryPolygon());
                else
                    a_r = null;
            }
            break;
        case 38:
            {
                if (t_code == 38)
                    a_r = parseGeometry(g_obj, a_code, new GeometryMultiPolygon());
                else
                    a_r = null;
            }
            break;
        case 39:
            {
                if (t_code == 39)
                    a_r = parseGeometry(g_obj, a_code, new GeometryCollection());
                else
                    a_r = null;
            }
            break;
        // A code with no case, including a generic code that was not replaced, ends here; the null
        // then triggers the exception below, so parseObject never returns null.
        default:
            a_r = null;
            break;
        }

        if (a_r == null)
            throw JsonException.withMessage(CharBuffer.join5(
                    "GeoJson.parse: expected type = ", type.getName(), 
                      ", found type = ", g_type, "."));

        return a_r;
    }

    private static PointCoordinates parsePoint(JsonArray a_obj)
    {
        final int u_length = a_obj.length();
        PointCoordinates r_point = new PointCoordinates(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            r_point.add(JsonValue.toDouble(a_obj.get(u0)));

        return (r_point);
    }

    /**
     * Reads each element as one ring through parseLineString, keeping the ring count and order, so
     * the outer ring stays ahead of any holes.
     */
    private static PolygonCoordinates parsePolygon(JsonArray a_obj)
    {
        final int u_length = a_obj.length();
        PolygonCoordinates r_polygon = new PolygonCoordinates(u_length);

        for (int u0 = 0; u0 < u_length; ++u0)
            r_polygon.add(parseLineString(a_obj.getArray(u0)));

        return (r_polygon);
    }

    /**
     * Fills geoValue in place and returns the same instance. The SRID is set first from the crs
     * member, defaulting to 0; then either collection members or coordinates are read, depending
     * on code.
     */
    private static GeometryValue parseGeometry(JsonObject g_obj, int code, GeometryValue geoValue)
    {
        final int u_srid = parseSRID(g_obj, 0);
        geoValue.setSrsCode(u_srid);

        DataType t_item;

        if (code == 39)
        {
            GeometryCollection col_value = Any_as_data_GeometryCollection.cast(geoValue);
            // A geometry collection must have a "geometries" array. Each member is parsed through
            // parseObject with the generic geometry type, so it may be any geometry kind,
            // including another collection, and reads its SRID from its own crs member.
            final JsonArray a_geoms = g_obj.getArray("geometries");
            final int u_length = a_geoms.length();
            col_value.setGeometries(new GeometryValueList(u_length));
            t_item = BasicType.GEOMETRY_VALUE;

            for (int u0 = 0; u0 < u_length; ++u0)
            {
                final JsonObject g_item = a_geoms.getObject(u0);
                DataValue any = parseObject(g_item, t_item);

                if (any instanceof GeometryValue)
                {
                    final GeometryValue geo_item = (GeometryValue)any;
                    col_value.getGeometries().add(geo_item);
                }
                else // defensive code path
                    throw new com.sap.cloud.mobile.odata.core.UndefinedException();
            }
        }
        else 
        {
            // Non-collection kinds read "coordinates" as an array; the nesting depth expected
            // depends on code, from one level for a point to four for a multipolygon.
            JsonArray a_coords = g_obj.getArray("coordinates");

            switch (code)
            {
            case 33:
                GeometryPoint g_point = Any_as_data_GeometryPoint.cast(geoValue);
                g_point.setCoordinates(parsePoint(a_coords));
            break;
            case 34:
                GeometryMultiPoint g_mpoint = Any_as_data_GeometryMultiPoint.cast(geoValue);
                g_mpoint.setCoordinates(parseMultiPoint(a_coords));
            break;
            case 35:
                GeometryLineString g_lineString = Any_as_data_GeometryLineString.cast(geoValue);
                g_lineString.setCoordinates(parseLineString(a_coords));
            break;
            case 36:
                GeometryMultiLineString g_mlineString = Any_as_data_GeometryMultiLineString.cast(geoValue);
                g_mlineString.setCoordinates(parseMultiLineString(a_coords));
            break;
            case 37:
                GeometryPolygon g_polygon = Any_as_data_GeometryPolygon.cast(geoValue);
                g_polygon.setCoordinates(parsePolygon(a_coords));
            break;
            case 38:
                GeometryMultiPolygon g_mpolygon = Any_as_data_GeometryMultiPolygon.cast(geoValue);
                g_mpolygon.setCoordinates(parseMultiPolygon(a_coords));
            break;
            default:
                throw new com.sap.cloud.mobile.odata.core.UndefinedException();
            }
        }

        return (geoValue);
    }

    /**
     * Fills geoValue in place like parseGeometry, but uses 4326 as the SRID when no crs member is
     * present and GEOGRAPHY_VALUE as the declared type for collection members.
     */
    private static GeographyValue parseGeography(JsonObject g_obj, int code, GeographyValue geoValue)
    {
        // An absent crs gives 4326, the same value formatSRID leaves out, so a geography at that
        // SRID keeps it across a write and read.
        final int u_srid = parseSRID(g_obj, 4326);
        geoValue.setSrsCode(u_srid);

        DataType t_item;

        if (code == 31)
        {
            GeographyCollection col_value = Any_as_data_GeographyCollection.cast(geoValue);
            // Geography collections are read from the same "geometries" key that formatObject
            // writes for them.
            final JsonArray a_geoms = g_obj.getArray("geometries");
            final int u_length = a_geoms.length();
            col_value.setGeographies(new GeographyValueList(u_length));
            t_item = BasicType.GEOGRAPHY_VALUE;

            for (int u0 = 0; u0 < u_length; ++u0)
            {
                final JsonObject g_item = a_geoms.getObject(u0);
                DataValue any = parseObject(g_item, t_item);

                if (any instanceof GeographyValue)
                {
                    final GeographyValue geo_item = (GeographyValue)any;
                    col_value.getGeographies().add(geo_item);
                }
                else // defensive code path
                    throw new com.sap.cloud.mobile.odata.core.UndefinedException();
            }
        }
        else 
        {
            // Uses the same dispatch as parseGeometry with codes 25 to 30; code 31 is fully
            // handled in the branch above and never reaches this switch.
            JsonArray a_coords = g_obj.getArray("coordinates");

            switch (code)
            {
            case 25:
                GeographyPoint g_point = Any_as_data_GeographyPoint.cast(geoValue);
                g_point.setCoordinates(parsePoint(a_coords));
            break;
            case 26:
                GeographyMultiPoint g_mpoint = Any_as_data_GeographyMultiPoint.cast(geoValue);
                g_mpoint.setCoordinates(parseMultiPoint(a_coords));
            break;
            case 27:
                GeographyLineString g_lineString = Any_as_data_GeographyLineString.cast(geoValue);
                g_lineString.setCoordinates(parseLineString(a_coords));
            break;
            case 28:
                GeographyMultiLineString g_mlineString = Any_as_data_GeographyMultiLineString.cast(geoValue);
                g_mlineString.setCoordinates(parseMultiLineString(a_coords));
            break;
            case 29:
                GeographyPolygon g_polygon = Any_as_data_GeographyPolygon.cast(geoValue);
                g_polygon.setCoordinates(parsePolygon(a_coords));
            break;
            case 30:
                GeographyMultiPolygon g_mpolygon = Any_as_data_GeographyMultiPolygon.cast(geoValue);
                g_mpolygon.setCoordinates(parseMultiPolygon(a_coords));
            break;
            default:
                // Propagate the UndefinedException back to the caller
                throw new UndefinedException();
            }
        }

        return (geoValue);
    }

    /**
     * Returns u_default when the object has no crs member; otherwise returns the number after the
     * EPSG: prefix of crs.properties.name.
     */
    private static int parseSRID(JsonObject g_obj, int u_default)
    {
        final JsonObject g_crs = g_obj.getNullableObject("crs");
        final int a_r;

        if (g_crs == null)
            a_r = u_default;
        else
        {
            final String c_type = g_crs.getString("type");

            // Only the named crs form is accepted; any other crs type string stops the parse with
            // a JsonException that quotes it.
            if (StringOperator.notEqual(c_type, "name"))
                throw JsonException.withMessage(CharBuffer.join3(
                    "Expected crs type = \"name\", found crs type = \"", 
                    c_type, 
                      "\"."));

            final JsonObject g_props = g_crs.getObject("properties");
            final String u_name = g_props.getString("name");

            // A name such as EPSG:1234 passes this check; a name without the prefix throws before
            // any number is read.
            if (!(StringFunction.startsWith(u_name, "EPSG:")))
                throw JsonException.withMessage(CharBuffer.join3(
                    "Expected crs name with EPSG legacy identifier, found \"", 
                    u_name, 
                      "\"."));

            // Index 5 is the length of "EPSG:", so EPSG:1234 leaves 1234, which SchemaFormat.toInt
            // converts to the integer 1234; what a non-numeric remainder does is up to
            // SchemaFormat.toInt.
            final String c_code = StringFunction.substring(u_name, 5);
            final int u_srid = SchemaFormat.toInt(c_code);

            a_r = u_srid;
        }

        return a_r;
    }
}
