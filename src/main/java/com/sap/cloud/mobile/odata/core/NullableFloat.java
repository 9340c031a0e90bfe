/*
 * Static helpers for a java.lang.Float that may be null. Equality treats two nulls as equal,
 * getValue unboxes or throws NullValueException, and toString writes "null" or the SchemaFormat
 * float text.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable float support functions.
 */
public abstract class NullableFloat {

	static public boolean equal(java.lang.Float a, java.lang.Float b) {
		// Primitive == follows IEEE rules after unboxing: NaN never equals NaN, and 0.0f equals
		// -0.0f.
		return ((a != null) && (b != null)) ? (NullableFloat.getValue(a) == NullableFloat.getValue(b)) : (a == null) == (b == null);
	}

	static public float getValue(java.lang.Float boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.lang.Float boxed, float value) {
		// A null box gives false before any unboxing is attempted, so no NullValueException is
		// thrown here.
		return (boxed != null) && (NullableFloat.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Float a, java.lang.Float b) {
		return ((a != null) && (b != null)) ? (NullableFloat.getValue(a) != NullableFloat.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.lang.Float boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatFloat(NullableFloat.getValue(boxed));
	}

	static public java.lang.Float withValue(float value) {
		return value;
	}

	static public boolean isNull(java.lang.Float boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Float boxed) {
		return boxed != null;
	}

	static public java.lang.Float nullValue() {
		return null;
	}
}
