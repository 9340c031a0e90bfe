/*
 * Holds multi line string coordinates with an SRS code and converts them to and from well-known
 * text. formatWKT joins the optional SRID prefix with the text from
 * MultiLineStringCoordinates.formatWKT. parseWKT reads the SRID first and then parses the
 * remaining text as coordinates. parse goes through GeographyValue.parseAny with the multi line
 * string type and casts the result.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

public class GeographyMultiLineString extends GeographyValue {
	private MultiLineStringCoordinates coordinates_;

	/**
	 * castOptional uses the nullable cast; castRequired uses the non-nullable one.
	 */
	public static GeographyMultiLineString castOptional(DataValue operand) {
		return Any_asNullable_data_GeographyMultiLineString.cast(operand);
	}

	public static GeographyMultiLineString castRequired(DataValue operand) {
		return Any_as_data_GeographyMultiLineString.cast(operand);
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

	public final MultiLineStringCoordinates getCoordinates() {
		// The field is returned through CheckProperty.isDefined under the name coordinates.
		return (MultiLineStringCoordinates) CheckProperty.isDefined(this, "coordinates", coordinates_);
	}

	@Override
	public DataType getDataType() {
		return BasicType.GEOGRAPHY_MULTI_LINE_STRING;
	}

	public static GeographyMultiLineString parse(String wkt) {
		return Any_as_data_GeographyMultiLineString
				.cast(GeographyValue.parseAny(wkt, BasicType.GEOGRAPHY_MULTI_LINE_STRING));
	}

	public static GeographyMultiLineString parseWKT(String wkt) {
		return parseWKT(wkt, false);
	}

	public static GeographyMultiLineString parseWKT(String wkt, boolean isPartOfData) {
		// The holder starts at 4326. afterParsingSRID receives it, and the value it holds
		// afterward becomes the SRS code.
		MutableInt srsCode = _new1(4326);
		String data = WellKnownText.afterParsingSRID(wkt, srsCode, isPartOfData);

		return _new2(srsCode.getValue(), MultiLineStringCoordinates.parseWKT(data));
	}

	public final void setCoordinates(MultiLineStringCoordinates coordinates_) {
		this.coordinates_ = coordinates_;
	}

	private static MutableInt _new1(int value_) {
		MutableInt _o = new MutableInt();
		_o.setValue(value_);
		return _o;
	}

	private static GeographyMultiLineString _new2(int srsCode, MultiLineStringCoordinates coordinates) {
		GeographyMultiLineString _o = new GeographyMultiLineString();
		_o.setSrsCode(srsCode);
		_o.setCoordinates(coordinates);
		return _o;
	}

}
