/*
 * Wraps one float as a DataValue of type FLOAT and provides null-aware equality, ordering, string
 * forms and conversion to and from java.lang.Float. Values come from of or ofNullable. Both go
 * through _new1, which allocates a new object on every call.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.FloatFunction;
import com.sap.cloud.mobile.odata.core.NullableFloat;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

public class FloatValue extends DataValue {
	public static final FloatValue zero = FloatValue.of(0);
	private float value_ = 0;

	private FloatValue() {
	}

	public static int compare(FloatValue op1, FloatValue op2) {
		float f1 = op1.getValue();
		float f2 = op2.getValue();
		// If either value is NaN, both tests fail and compare returns 1. The values 0.0 and -0.0
		// compare as 0.
		return f1 == f2 ? 0 : f1 < f2 ? -1 : 1;
	}

	public static boolean equal(FloatValue op1, FloatValue op2) {
		boolean r;
		if (op1 != null && op2 != null) {
			float f1 = op1.getValue();
			float f2 = op2.getValue();
			// Here NaN counts as equal to NaN, although f1 == f2 would be false for it. Two nulls
			// are equal, and a null never equals a non-null.
			if (FloatFunction.isNaN(f1) || FloatFunction.isNaN(f2)) {
				r = FloatFunction.isNaN(f1) == FloatFunction.isNaN(f2);
			} else {
				r = f1 == f2;
			}

		} else {
			r = (op1 == null) == (op2 == null);
		}
		return r;
	}

	@Override
	public boolean equals(Object other) {
		// This method uses ==, so a NaN value is not equal to another NaN, unlike in equal.
		return other instanceof FloatValue && FloatValue.unwrap(other) == getValue();
	}

	@Override
	public DataType getDataType() {
		return BasicType.FLOAT;
	}

	public final float getValue() {
		return value_;
	}

	@Override
	public int getTypeCode() {
		return 11;
	}

	@Override
	public int hashCode() {
		// The hash is computed from the same formatted text that toString returns.
		return PearsonHashing.hashString(toString());
	}

	public static FloatValue of(float value) {
		return _new1(value);
	}

	public static FloatValue ofNullable(java.lang.Float value) {
		// A null input gives null here and in toNullable.
		return value == null ? null : FloatValue._new1(NullableFloat.getValue(value));
	}

	public static java.lang.Float toNullable(Object value) {
		return value == null ? null : NullableFloat.withValue(FloatValue.unwrap(value));
	}

	@Override
	public String toString() {
		return SchemaFormat.formatFloat(getValue());
	}

	public String toString3() {
		float f = getValue();
		if (FloatFunction.isNaN(f)) {
			return "NaN";
		} else if (FloatFunction.isInfinite(f)) {
			// Infinities become "INF" or "-INF" according to their sign; all other non-NaN values
			// use the schema float format.
			return f < 0 ? "-INF" : "INF";
		} else {
			return SchemaFormat.formatFloat(getValue());
		}

	}

	public static float unwrap(Object value) {
		// Anything that is not a FloatValue, null included, raises a CastException naming float.
		if (value instanceof FloatValue) {
			return ((FloatValue) value).getValue();
		} else {
			throw CastException.cannotCast(value, "float");
		}
	}

	private static FloatValue _new1(float value_) {
		FloatValue _o = new FloatValue();
		_o.value_ = value_;
		return _o;
	}

}
