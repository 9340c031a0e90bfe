/*
 * Static helpers for a java.lang.Long that may be null. Equality treats two nulls as equal,
 * getValue unboxes or throws NullValueException, and toString writes "null" or the SchemaFormat
 * long text.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable long support functions.
 */
public abstract class NullableLong {

	static public boolean equal(java.lang.Long a, java.lang.Long b) {
		// Comparing unboxed longs avoids reference comparison of Long objects, which could differ
		// for equal values.
		return ((a != null) && (b != null)) ? (NullableLong.getValue(a) == NullableLong.getValue(b)) : (a == null) == (b == null);
	}

	static public long getValue(java.lang.Long boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.lang.Long boxed, long value) {
		// A null box never matches any long, so no exception is raised.
		return (boxed != null) && (NullableLong.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Long a, java.lang.Long b) {
		return ((a != null) && (b != null)) ? (NullableLong.getValue(a) != NullableLong.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.lang.Long boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatLong(NullableLong.getValue(boxed));
	}

	static public java.lang.Long withValue(long value) {
		return value;
	}

	static public boolean isNull(java.lang.Long boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Long boxed) {
		return boxed != null;
	}

	static public java.lang.Long nullValue() {
		return null;
	}
}
