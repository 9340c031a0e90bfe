/*
 * Static helpers for a java.lang.Byte that may be null. Equality treats two nulls as equal,
 * getValue unboxes or throws NullValueException, and toString writes "null" for a missing value or
 * the schema-formatted number otherwise.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable byte support functions.
 */
public abstract class NullableByte {

	static public boolean equal(java.lang.Byte a, java.lang.Byte b) {
		// Values are compared after unboxing, so two distinct Byte objects that both hold 7
		// compare equal.
		return ((a != null) && (b != null)) ? (NullableByte.getValue(a) == NullableByte.getValue(b)) : (a == null) == (b == null);
	}

	static public byte getValue(java.lang.Byte boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.lang.Byte boxed, byte value) {
		return (boxed != null) && (NullableByte.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Byte a, java.lang.Byte b) {
		// Exact negation of equal: (null, 5) gives true and (null, null) gives false.
		return ((a != null) && (b != null)) ? (NullableByte.getValue(a) != NullableByte.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.lang.Byte boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatByte(NullableByte.getValue(boxed));
	}

	static public java.lang.Byte withValue(byte value) {
		return value;
	}

	static public boolean isNull(java.lang.Byte boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Byte boxed) {
		return boxed != null;
	}

	static public java.lang.Byte nullValue() {
		return null;
	}
}
