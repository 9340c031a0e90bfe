/*
 * Static helpers for a java.lang.Integer that may be null. Equality treats two nulls as equal,
 * getValue unboxes or throws NullValueException, and toString writes "null" or the SchemaFormat
 * int text.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable int support functions.
 */
public abstract class NullableInt {

	static public boolean equal(java.lang.Integer a, java.lang.Integer b) {
		// Unboxing before == compares values, not Integer references, so two separately boxed
		// 1000s still compare equal.
		return ((a != null) && (b != null)) ? (NullableInt.getValue(a) == NullableInt.getValue(b)) : (a == null) == (b == null);
	}

	static public int getValue(java.lang.Integer boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.lang.Integer boxed, int value) {
		return (boxed != null) && (NullableInt.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Integer a, java.lang.Integer b) {
		// Exact negation of equal: (null, 3) gives true and (3, 3) gives false.
		return ((a != null) && (b != null)) ? (NullableInt.getValue(a) != NullableInt.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.lang.Integer boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatInt(NullableInt.getValue(boxed));
	}

	static public java.lang.Integer withValue(int value) {
		return value;
	}

	static public boolean isNull(java.lang.Integer boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Integer boxed) {
		return boxed != null;
	}

	static public java.lang.Integer nullValue() {
		return null;
	}
}
