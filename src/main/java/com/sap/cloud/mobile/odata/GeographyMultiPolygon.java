/*
 * Holds multi polygon coordinates with an SRS code and converts them to and from well-known text.
 * formatWKT joins the optional SRID prefix with the text from MultiPolygonCoordinates.formatWKT.
 * parseWKT reads the SRID first and passes the remaining text to MultiPolygonCoordinates.parseWKT.
 * parse goes through GeographyValue.parseAny with the multi polygon type and casts the result.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

public class GeographyMultiPolygon extends GeographyValue {
	private MultiPolygonCoordinates coordinates_;

	/**
	 * castOptional uses the nullable cast; castRequired uses the non-nullable one.
	 */
	public static GeographyMultiPolygon castOptional(DataValue operand) {
		return Any_asNullable_data_GeographyMultiPolygon.cast(operand);
	}

	public static GeographyMultiPolygon castRequired(DataValue operand) {
		return Any_as_data_GeographyMultiPolygon.cast(operand);
	}

	@Override
	public String formatWKT() {
		return formatWKT(false);
	}

	@Override
	public String formatWKT(boolean omitSrid) {
		// omitSrid goes to optionalSRID, which decides whether the prefix appears.
		return CharBuffer.join2(WellKnownText.optionalSRID(getSrsCode(), omitSrid), getCoordinates().formatWKT());
	}

	public final MultiPolygonCoordinates getCoordinates() {
		// The field is returned through CheckProperty.isDefined under the name coordinates.
		return (MultiPolygonCoordinates) CheckProperty.isDefined(this, "coordinates", coordinates_);
	}

	@Override
	public DataType getDataType() {
		return BasicType.GEOGRAPHY_MULTI_POLYGON;
	}

	public static GeographyMultiPolygon parse(String wkt) {
		return Any_as_data_GeographyMultiPolygon.cast(GeographyValue.parseAny(wkt, BasicType.GEOGRAPHY_MULTI_POLYGON));
	}

	public static GeographyMultiPolygon parseWKT(String wkt) {
		return parseWKT(wkt, false);
	}

	public static GeographyMultiPolygon parseWKT(String wkt, boolean isPartOfData) {
		// The holder starts at 4326. afterParsingSRID receives it, and the value it holds
		// afterward becomes the SRS code.
		MutableInt srsCode = _new1(4326);
		String data = WellKnownText.afterParsingSRID(wkt, srsCode, isPartOfData);

		return _new2(srsCode.getValue(), MultiPolygonCoordinates.parseWKT(data));
	}

	public final void setCoordinates(MultiPolygonCoordinates coordinates_) {
		this.coordinates_ = coordinates_;
	}

	private static MutableInt _new1(int value_) {
		MutableInt _o = new MutableInt();
		_o.setValue(value_);
		return _o;
	}

	private static GeographyMultiPolygon _new2(int srsCode, MultiPolygonCoordinates coordinates) {
		GeographyMultiPolygon _o = new GeographyMultiPolygon();
		_o.setSrsCode(srsCode);
		_o.setCoordinates(coordinates);
		return _o;
	}

}
