/*
 * Static helpers for a java.lang.Character that may be null. Equality treats two nulls as equal
 * and a null as unequal to any character. getValue unboxes or throws NullValueException, and
 * toString defers to CharFunction for present values.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable char support functions.
 */
public abstract class NullableChar {

	static public boolean equal(java.lang.Character a, java.lang.Character b) {
		// Both sides are unboxed before ==, so character values are compared rather than Character
		// references.
		return ((a != null) && (b != null)) ? (NullableChar.getValue(a) == NullableChar.getValue(b)) : (a == null) == (b == null);
	}

	static public char getValue(java.lang.Character boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.lang.Character boxed, char value) {
		// A null box is false for every char argument and never reaches getValue.
		return (boxed != null) && (NullableChar.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Character a, java.lang.Character b) {
		return ((a != null) && (b != null)) ? (NullableChar.getValue(a) != NullableChar.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.lang.Character boxed) {
		return (boxed == null) ? "null" : CharFunction.toString(NullableChar.getValue(boxed));
	}

	static public java.lang.Character withValue(char value) {
		return value;
	}

	static public boolean isNull(java.lang.Character boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Character boxed) {
		return boxed != null;
	}

	static public java.lang.Character nullValue() {
		return null;
	}
}
