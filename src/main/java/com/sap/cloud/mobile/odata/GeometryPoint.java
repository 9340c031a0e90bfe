/*
 * Models a single-point geometry value as an SRS code, kept by GeometryValue, plus one
 * PointCoordinates field. parseWKT strips an optional SRID prefix from well-known text, parses the
 * remainder as point coordinates and assembles the result. formatWKT joins the optional SRID
 * prefix with the coordinates' text, and parse reads GeoJSON via GeometryValue.parseAny.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

public class GeometryPoint extends GeometryValue
{
    public static GeometryPoint castOptional(DataValue value)
    {
        return Any_asNullable_data_GeometryPoint.cast(value);
    }

    public static GeometryPoint castRequired(DataValue value)
    {
        return Any_as_data_GeometryPoint.cast(value);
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

    public final PointCoordinates getCoordinates()
    {
        // Reads go through CheckProperty.isDefined with the property name "coordinates", never
        // straight from the field.
        return (PointCoordinates) CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    @Override
    public DataType getDataType()
    {
        return BasicType.GEOMETRY_POINT;
    }

    public static GeometryPoint parse(String value)
    {
        return Any_as_data_GeometryPoint.cast(parseAny(value, BasicType.GEOMETRY_POINT));
    }

    public static GeometryPoint parseWKT(String value)
    {
        return parseWKT(value, false /* withSRID */);
    }

    public static GeometryPoint parseWKT(String value, boolean withSRID)
    {
        // Seeded with DEFAULT_SRID (0), so the point keeps 0 unless afterParsingSRID stores a
        // parsed code here.
        MutableInt srsCode = new MutableInt();
        srsCode.setValue(GeometryValue.DEFAULT_SRID);
        String text = WellKnownText.afterParsingSRID(value, srsCode, withSRID);
        int code = srsCode.getValue();
        PointCoordinates coordinates = PointCoordinates.parseWKT(text);
        GeometryPoint result = new GeometryPoint();
        result.setSrsCode(code);
        result.setCoordinates(coordinates);
        return result;
    }

    public final void setCoordinates(PointCoordinates value)
    {
        coordinates_ = value;
    }

    private PointCoordinates coordinates_;
}
