/*
 * Models a polygon geometry value as an SRS code, kept by GeometryValue, plus one
 * PolygonCoordinates field. parseWKT removes an optional SRID prefix from well-known text, parses
 * what remains as polygon coordinates and builds the instance. formatWKT joins the optional SRID
 * prefix with the coordinates' text. parse reads GeoJSON through GeometryValue.parseAny and casts
 * it.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

public class GeometryPolygon extends GeometryValue
{
    public static GeometryPolygon castOptional(DataValue value)
    {
        return Any_asNullable_data_GeometryPolygon.cast(value);
    }

    public static GeometryPolygon castRequired(DataValue value)
    {
        return Any_as_data_GeometryPolygon.cast(value);
    }

    @Override
    public String formatWKT()
    {
        return formatWKT(false /* withSRID */);
    }

    @Override
    public String formatWKT(boolean withSRID)
    {
        return CharBuffer.join2(WellKnownText.optionalSRID(
            getSrsCode(),
            withSRID),
            getCoordinates().formatWKT());
    }

    public final PolygonCoordinates getCoordinates()
    {
        // The field is checked by CheckProperty.isDefined, under the name "coordinates", before it
        // is cast and returned.
        return (PolygonCoordinates) CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    @Override
    public DataType getDataType()
    {
        return BasicType.GEOMETRY_POLYGON;
    }

    public static GeometryPolygon parse(String value)
    {
        return Any_as_data_GeometryPolygon.cast(parseAny(value, BasicType.GEOMETRY_POLYGON));
    }

    public static GeometryPolygon parseWKT(String value)
    {
        return parseWKT(value, false /* withSRID */);
    }

    public static GeometryPolygon parseWKT(String value, boolean withSRID)
    {
        // Starting from DEFAULT_SRID (0) means a polygon parsed without an SRID prefix carries
        // code 0.
        MutableInt srsCode = new MutableInt();
        srsCode.setValue(GeometryValue.DEFAULT_SRID);
        String text = WellKnownText.afterParsingSRID(value, srsCode, withSRID);
        int code = srsCode.getValue();
        PolygonCoordinates coordinates = PolygonCoordinates.parseWKT(text);
        GeometryPolygon result = new GeometryPolygon();
        result.setSrsCode(code);
        result.setCoordinates(coordinates);
        return result;
    }

    public final void setCoordinates(PolygonCoordinates value)
    {
        coordinates_ = value;
    }

    private PolygonCoordinates coordinates_;
}
