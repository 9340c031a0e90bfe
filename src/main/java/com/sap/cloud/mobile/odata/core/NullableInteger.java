/*
 * Static helpers for a BigInteger that may be null. Once both operands are non-null, comparisons
 * are delegated to IntegerOperator. getValue throws NullValueException on null, and toString
 * writes "null" or the SchemaFormat integer text.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable big integer support functions.
 */
public abstract class NullableInteger {

	static public boolean equal(java.math.BigInteger a, java.math.BigInteger b) {
		// Nulls are resolved first, so IntegerOperator.equal only ever sees two non-null values;
		// (null, null) gives true and (null, x) gives false.
		return ((a != null) && (b != null)) ? IntegerOperator.equal(NullableInteger.getValue(a), NullableInteger.getValue(b)) : (a == null) == (b == null);
	}

	static public java.math.BigInteger getValue(java.math.BigInteger boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.math.BigInteger boxed, java.math.BigInteger value) {
		// Only boxed is null-checked; value goes to IntegerOperator.equal as given.
		return (boxed != null) && IntegerOperator.equal(NullableInteger.getValue(boxed), value);
	}

	static public boolean notEqual(java.math.BigInteger a, java.math.BigInteger b) {
		return ((a != null) && (b != null)) ? IntegerOperator.notEqual(NullableInteger.getValue(a), NullableInteger.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.math.BigInteger boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatInteger(NullableInteger.getValue(boxed));
	}

	static public java.math.BigInteger withValue(java.math.BigInteger value) {
		// The argument is returned as is, so a null passes through, unlike
		// NullableDecimal.withValue, which throws.
		return value;
	}

	static public boolean isNull(java.math.BigInteger boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.math.BigInteger boxed) {
		return boxed != null;
	}

	static public java.math.BigInteger nullValue() {
		return null;
	}
}
