/*
 * Holds a list of geography values with an SRS code and converts it to and from well-known text.
 * formatWKT writes an optional SRID prefix, the word Collection and the members in parentheses.
 * parseWKT reads the SRID, checks the kind name, splits the body at commas and parses each part as
 * any geography value. parse instead goes through GeographyValue.parseAny with the collection type
 * and casts the result.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class GeographyCollection extends GeographyValue {
	private GeographyValueList geographies_;

	/**
	 * castOptional uses the nullable cast; castRequired below uses the non-nullable one.
	 */
	public static GeographyCollection castOptional(DataValue operand) {
		return Any_asNullable_data_GeographyCollection.cast(operand);
	}

	public static GeographyCollection castRequired(DataValue operand) {
		return Any_as_data_GeographyCollection.cast(operand);
	}

	@Override
	public String formatWKT() {
		return formatWKT(false);
	}

	@Override
	public String formatWKT(boolean omitSrid) {
		return CharBuffer.join4(WellKnownText.optionalSRID(getSrsCode(), omitSrid), "Collection(",
				List_map_GeographyValueList_StringList.call(getGeographies(), (value) -> {
					return value.formatWKT(false);
				}).join(","), ")");
	}

	@Override
	public DataType getDataType() {
		return BasicType.GEOGRAPHY_COLLECTION;
	}

	public final GeographyValueList getGeographies() {
		return (GeographyValueList) CheckProperty.isDefined(this, "geographies", geographies_);
	}

	public static GeographyCollection parse(String wkt) {
		return Any_as_data_GeographyCollection.cast(GeographyValue.parseAny(wkt, BasicType.GEOGRAPHY_COLLECTION));
	}

	public static GeographyCollection parseWKT(String wkt) {
		return parseWKT(wkt, false);
	}

	public static GeographyCollection parseWKT(String wkt, boolean isPartOfData) {
		// The holder starts at 4326. afterParsingSRID receives it with the text, and whatever it
		// holds afterward becomes the SRS code.
		MutableInt srsCode = _new1(4326);
		String text = WellKnownText.afterParsingSRID(wkt, srsCode, isPartOfData);
		StringList items = WellKnownText.splitWithComma(WellKnownText.expectKindParens(text,
				StringFunction.startsWith(text, "G") ? "GeographyCollection" : "Collection", true));

		GeographyCollection newValue = _new2(new GeographyValueList(), srsCode.getValue());
		for (int i = 0, cti = items.length(); i < cti; i++) {
			// Each part is parsed with isPartOfData false and appended in order. An empty part
			// list leaves the collection empty.
			GeographyValue value = GeographyValue.parseAnyWKT(items.get(i), false);
			newValue.getGeographies().add(value);
		}
		return newValue;
	}

	public final void setGeographies(GeographyValueList geographies_) {
		this.geographies_ = geographies_;
	}

	private static MutableInt _new1(int value_) {
		MutableInt _o = new MutableInt();
		_o.setValue(value_);
		return _o;
	}

	private static GeographyCollection _new2(GeographyValueList geographies_, int srsCode) {
		GeographyCollection _o = new GeographyCollection();
		_o.setGeographies(geographies_);
		_o.setSrsCode(srsCode);
		return _o;
	}

}
