/*
 * Holds line string coordinates with an SRS code and converts them to and from well-known text.
 * formatWKT puts the optional SRID prefix in front of the text from
 * LineStringCoordinates.formatWKT. parseWKT reads the SRID first and passes the remaining text to
 * LineStringCoordinates.parseWKT. parse goes through GeographyValue.parseAny with the line string
 * type and casts the result.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

public class GeographyLineString extends GeographyValue {
	private LineStringCoordinates coordinates_;

	/**
	 * castOptional uses the nullable cast; castRequired uses the non-nullable one.
	 */
	public static GeographyLineString castOptional(DataValue operand) {
		return Any_asNullable_data_GeographyLineString.cast(operand);
	}

	public static GeographyLineString castRequired(DataValue operand) {
		return Any_as_data_GeographyLineString.cast(operand);
	}

	@Override
	public String formatWKT() {
		return formatWKT(false);
	}

	@Override
	public String formatWKT(boolean omitSrid) {
		// omitSrid goes to optionalSRID, which decides whether a prefix appears before the
		// coordinates.
		return CharBuffer.join2(WellKnownText.optionalSRID(getSrsCode(), omitSrid), getCoordinates().formatWKT());
	}

	public final LineStringCoordinates getCoordinates() {
		return (LineStringCoordinates) CheckProperty.isDefined(this, "coordinates", coordinates_);
	}

	@Override
	public DataType getDataType() {
		return BasicType.GEOGRAPHY_LINE_STRING;
	}

	public static GeographyLineString parse(String wkt) {
		return Any_as_data_GeographyLineString.cast(GeographyValue.parseAny(wkt, BasicType.GEOGRAPHY_LINE_STRING));
	}

	public static GeographyLineString parseWKT(String wkt) {
		return parseWKT(wkt, false);
	}

	public static GeographyLineString parseWKT(String wkt, boolean isPartOfData) {
		// The holder starts at 4326 and keeps that value unless afterParsingSRID stores another
		// one in it.
		MutableInt srsCode = _new1(4326);
		String data = WellKnownText.afterParsingSRID(wkt, srsCode, isPartOfData);

		return _new2(srsCode.getValue(), LineStringCoordinates.parseWKT(data));
	}

	public final void setCoordinates(LineStringCoordinates coordinates_) {
		this.coordinates_ = coordinates_;
	}

	private static MutableInt _new1(int value_) {
		MutableInt _o = new MutableInt();
		_o.setValue(value_);
		return _o;
	}

	private static GeographyLineString _new2(int srsCode, LineStringCoordinates coordinates) {
		GeographyLineString _o = new GeographyLineString();
		_o.setSrsCode(srsCode);
		_o.setCoordinates(coordinates);
		return _o;
	}

}
