/*
 * Holds multi point coordinates with an SRS code and converts them to and from well-known text.
 * formatWKT joins the optional SRID prefix with the text from MultiPointCoordinates.formatWKT.
 * parseWKT reads the SRID first and passes the remaining text to MultiPointCoordinates.parseWKT.
 * parse goes through GeographyValue.parseAny with the multi point type and casts the result.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;

public class GeographyMultiPoint extends GeographyValue {
	private MultiPointCoordinates coordinates_;

	/**
	 * castOptional uses the nullable cast; castRequired uses the non-nullable one.
	 */
	public static GeographyMultiPoint castOptional(DataValue operand) {
		return Any_asNullable_data_GeographyMultiPoint.cast(operand);
	}

	public static GeographyMultiPoint castRequired(DataValue operand) {
		return Any_as_data_GeographyMultiPoint.cast(operand);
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

	public final MultiPointCoordinates getCoordinates() {
		return (MultiPointCoordinates) CheckProperty.isDefined(this, "coordinates", coordinates_);
	}

	@Override
	public DataType getDataType() {
		return BasicType.GEOGRAPHY_MULTI_POINT;
	}

	public static GeographyMultiPoint parse(String wkt) {
		return Any_as_data_GeographyMultiPoint.cast(GeographyValue.parseAny(wkt, BasicType.GEOGRAPHY_MULTI_POINT));
	}

	public static GeographyMultiPoint parseWKT(String wkt) {
		return parseWKT(wkt, false);
	}

	public static GeographyMultiPoint parseWKT(String wkt, boolean isPartOfData) {
		// The holder starts at 4326 and keeps that value unless afterParsingSRID stores another
		// one in it.
		MutableInt srsCode = _new1(4326);
		String data = WellKnownText.afterParsingSRID(wkt, srsCode, isPartOfData);

		return _new2(srsCode.getValue(), MultiPointCoordinates.parseWKT(data));
	}

	public final void setCoordinates(MultiPointCoordinates coordinates_) {
		this.coordinates_ = coordinates_;
	}

	private static MutableInt _new1(int value_) {
		MutableInt _o = new MutableInt();
		_o.setValue(value_);
		return _o;
	}

	private static GeographyMultiPoint _new2(int srsCode, MultiPointCoordinates coordinates) {
		GeographyMultiPoint _o = new GeographyMultiPoint();
		_o.setSrsCode(srsCode);
		_o.setCoordinates(coordinates);
		return _o;
	}

}
