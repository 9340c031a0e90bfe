/*
 * Static helpers for a java.lang.Boolean that may be null. Equality counts two nulls as equal and
 * a null as unequal to any value. getValue unboxes or throws NullValueException, and toString
 * prints "null" or the schema-formatted value.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable boolean support functions.
 */
public abstract class NullableBoolean {

	static public boolean equal(java.lang.Boolean a, java.lang.Boolean b) {
		// With both non-null, the unboxed values are compared; otherwise the result is true only
		// when both are null, so (null, null) gives true and (null, false) gives false.
		return ((a != null) && (b != null)) ? (NullableBoolean.getValue(a) == NullableBoolean.getValue(b)) : (a == null) == (b == null);
	}

	static public boolean getValue(java.lang.Boolean boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	/**
	 * A null box never matches, so hasValue(null, false) returns false instead of throwing from
	 * getValue.
	 */
	static public boolean hasValue(java.lang.Boolean boxed, boolean value) {
		return (boxed != null) && (NullableBoolean.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Boolean a, java.lang.Boolean b) {
		return ((a != null) && (b != null)) ? (NullableBoolean.getValue(a) != NullableBoolean.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.lang.Boolean boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatBoolean(NullableBoolean.getValue(boxed));
	}

	static public java.lang.Boolean withValue(boolean value) {
		return value;
	}

	static public boolean isNull(java.lang.Boolean boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Boolean boxed) {
		return boxed != null;
	}

	static public java.lang.Boolean nullValue() {
		return null;
	}
}
