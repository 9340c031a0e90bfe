/*
 * Wraps a GUID as a data value. Factories build instances from a GUID, from a parsed string or
 * from a random GUID. Comparison, equality and binary output all work on the GUID's byte form, and
 * the text methods hand off to the GUID's 32- and 36-character renderings.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BinaryFunction;
import com.sap.cloud.mobile.odata.core.BinaryOperator;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.GUID;
import com.sap.cloud.mobile.odata.core.NullableObject;

public class GuidValue extends DataValue {

	static final GuidValue DEFAULT_GUID_VALUE = (GuidValue) NullableObject.getValue(parse("00000000-0000-0000-0000-000000000000"));

	// DataValue conformance

	public static GuidValue castOptional(DataValue obj) {
		return Any_asNullable_data_GuidValue.cast(obj);
	}

	public static GuidValue castRequired(DataValue obj) {
		return Any_as_data_GuidValue.cast(obj);
	}

	public static int compare(GuidValue v1, GuidValue v2) {
		// Orders the values by comparing their two byte arrays; unlike equal, it does not check
		// for null arguments.
		return BinaryFunction.compareTo(v1.getValue().toBinary(),v2.getValue().toBinary());
	}

	public static boolean equal(GuidValue v1, GuidValue v2) {
		if (v1 == null || v2 == null) {
			// Two nulls are equal, and a null never equals a non-null value.
			return (v1 == null) == (v2 == null);
		}
		else {
			return BinaryOperator.equal(v1.getValue().toBinary(),v2.getValue().toBinary());
		}
	}

	@Override
	public DataType getDataType() {
		return BasicType.GUID_VALUE;
	}

	// Property

	private GUID value_;

	public final GUID getValue() {
		return (GUID) CheckProperty.isDefined(this, "value", value_);
	}

	// Static methods

	public static GuidValue of(GUID data) {
		return new GuidValue(data);
	}

	public static GuidValue ofNullable(GUID data) {
		return data == null ? (GuidValue)null : new GuidValue((GUID) NullableObject.getValue(data));
	}

	public static GuidValue parse(String value) {
		// When GUID.fromString returns null, parse returns null too, so callers must check the
		// result.
		GUID guid = GUID.fromString(value);
		if (guid != null) {
			return GuidValue.of(guid);
		}
		else {
			return null;
		}
	}

	public static GuidValue random() {
		return GuidValue.of(GUID.newRandom());
	}

	// Public methods

	public byte[] toBinary() {
		return getValue().toBinary();
	}

	@Override
	public String toString() {
		// The default text form is the 36-character rendering, the same as toString36.
		return getValue().toString36();
	}

	public String toString32() {
		return getValue().toString32();
	}
	
	public String toString36() {
		return getValue().toString36();
	}
	
	// Constructors
	
	private GuidValue(GUID value) {
		this.value_ = value;
	}
	
	private GuidValue() {
	}
}
