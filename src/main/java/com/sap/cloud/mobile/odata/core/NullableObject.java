/*
 * Static helpers for an Object that may be null. Equality uses reference identity, with two nulls
 * counted as equal. getValue throws NullValueException on null, and the text and JSON conversions
 * write "null" for a missing value and defer to ObjectFunction otherwise.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable object support functions.
 */
public abstract class NullableObject {

	static public boolean equal(java.lang.Object a, java.lang.Object b) {
		// == compares references, not equals, so two distinct objects holding the same content
		// compare unequal here.
		return ((a != null) && (b != null)) ? (NullableObject.getValue(a) == NullableObject.getValue(b)) : (a == null) == (b == null);
	}

	static public java.lang.Object getValue(java.lang.Object boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.lang.Object boxed, java.lang.Object value) {
		// Also identity-based: true only when boxed is non-null and the very same object as value.
		return (boxed != null) && (NullableObject.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Object a, java.lang.Object b) {
		return ((a != null) && (b != null)) ? (NullableObject.getValue(a) != NullableObject.getValue(b)) : (a == null) != (b == null);
	}

	static public String toJSON(java.lang.Object boxed) {
		// Null becomes the JSON literal null; any other object is passed to ObjectFunction.toJSON.
		return (boxed == null) ? "null" : ObjectFunction.toJSON(NullableObject.getValue(boxed));
	}

	static public String toString(java.lang.Object boxed) {
		return (boxed == null) ? "null" : ObjectFunction.toString(NullableObject.getValue(boxed));
	}

	static public boolean isNull(java.lang.Object boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Object boxed) {
		return boxed != null;
	}

	static public java.lang.Object nullValue() {
		return null;
	}

	static public java.lang.Object withValue(java.lang.Object value) {
		return value;
	}
}
