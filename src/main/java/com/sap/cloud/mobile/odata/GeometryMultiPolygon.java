/*
 * Models a multi-polygon geometry value as an SRS code, kept by GeometryValue, plus one
 * MultiPolygonCoordinates field. parseWKT strips an optional SRID prefix from well-known text,
 * parses the rest as coordinates and builds the instance. formatWKT reverses this by joining the
 * optional SRID prefix with the coordinates' own text. parse reads GeoJSON through
 * GeometryValue.parseAny and casts the result.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

public class GeometryMultiPolygon extends GeometryValue
{
    public static GeometryMultiPolygon castOptional(DataValue value)
    {
        return Any_asNullable_data_GeometryMultiPolygon.cast(value);
    }

    public static GeometryMultiPolygon castRequired(DataValue value)
    {
        return Any_as_data_GeometryMultiPolygon.cast(value);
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

    public final MultiPolygonCoordinates getCoordinates()
    {
        // Passes the field through CheckProperty.isDefined under the property name "coordinates"
        // before casting, so reads never bypass that check.
        return (MultiPolygonCoordinates) CheckProperty.isDefined(this, "coordinates", coordinates_);
    }

    @Override
    public DataType getDataType()
    {
        return BasicType.GEOMETRY_MULTI_POLYGON;
    }

    public static GeometryMultiPolygon parse(String value)
    {
        return Any_as_data_GeometryMultiPolygon.cast(parseAny(value, BasicType.GEOMETRY_MULTI_POLYGON));
    }

    public static GeometryMultiPolygon parseWKT(String value)
    {
        return parseWKT(value, false /* withSRID */);
    }

    public static GeometryMultiPolygon parseWKT(String value, boolean withSRID)
    {
        // The holder is seeded with DEFAULT_SRID (0) before afterParsingSRID may write a parsed
        // code into it, so text without a prefix yields code 0.
        MutableInt srsCode = new MutableInt();
        srsCode.setValue(GeometryValue.DEFAULT_SRID);
        String text = WellKnownText.afterParsingSRID(value, srsCode, withSRID);
        int code = srsCode.getValue();
        MultiPolygonCoordinates coordinates = MultiPolygonCoordinates.parseWKT(text);
        GeometryMultiPolygon result = new GeometryMultiPolygon();
        result.setSrsCode(code);
        result.setCoordinates(coordinates);
        return result;
    }

    public final void setCoordinates(MultiPolygonCoordinates value)
    {
        coordinates_ = value;
    }

    private MultiPolygonCoordinates coordinates_;
}
