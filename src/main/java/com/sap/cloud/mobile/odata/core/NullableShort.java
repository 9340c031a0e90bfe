package com.sap.cloud.mobile.odata.core;

/**
 * Nullable short support functions.
 */
public abstract class NullableShort {

	/**
	 * Unboxes before comparing, so equal shorts in separate Short objects compare equal.
	 */
	static public boolean equal(java.lang.Short a, java.lang.Short b) {
		return ((a != null) && (b != null)) ? (NullableShort.getValue(a) == NullableShort.getValue(b)) : (a == null) == (b == null);
	}

	/**
	 * Throws NullValueException on null.
	 */
	static public short getValue(java.lang.Short boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	/**
	 * Returns false for null rather than throwing.
	 */
	static public boolean hasValue(java.lang.Short boxed, short value) {
		return (boxed != null) && (NullableShort.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Short a, java.lang.Short b) {
		return ((a != null) && (b != null)) ? (NullableShort.getValue(a) != NullableShort.getValue(b)) : (a == null) != (b == null);
	}

	/**
	 * Null is rendered as "null", and a value uses the schema short format.
	 */
	static public String toString(java.lang.Short boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatShort(NullableShort.getValue(boxed));
	}

	static public java.lang.Short withValue(short value) {
		return value;
	}

	static public boolean isNull(java.lang.Short boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Short boxed) {
		return boxed != null;
	}

	static public java.lang.Short nullValue() {
		return null;
	}
}
