/*
 * Static helpers for a String that may be null. Equality treats two nulls as equal and otherwise
 * relies on StringOperator.compare returning 0. getValue throws NullValueException on null, and
 * lengthWithDefault gives a fallback length for a missing string.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable string support functions.
 */
public abstract class NullableString {

	static public boolean equal(String a, String b) {
		// Non-null strings are equal when StringOperator.compare returns 0, and unequal for any
		// other result.
		return ((a != null) && (b != null)) ? (StringOperator.compare(NullableString.getValue(a), NullableString.getValue(b)) == 0) : (a == null) == (b == null);
	}

	static public String getValue(String boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(String boxed, String value) {
		// hasValue uses StringOperator.equal rather than compare, so it only matches equal when
		// that operator agrees.
		return (boxed != null) && StringOperator.equal(NullableString.getValue(boxed), value);
	}

	static public int lengthWithDefault(String boxed, int defaultLength) {
		// For example, lengthWithDefault(null, -1) gives -1 and lengthWithDefault("abc", -1) gives
		// 3.
		return (boxed == null) ? defaultLength : NullableString.getValue(boxed).length();
	}

	static public boolean notEqual(String a, String b) {
		return ((a != null) && (b != null)) ? (StringOperator.compare(NullableString.getValue(a), NullableString.getValue(b)) != 0) : (a == null) != (b == null);
	}

	static public String toString(String boxed) {
		// A null and the four-letter string "null" produce the same output, so the result alone
		// cannot tell them apart.
		return (boxed == null) ? "null" : NullableString.getValue(boxed);
	}

	static public boolean isNull(String boxed) {
		return boxed == null;
	}

	static public boolean notNull(String boxed) {
		return boxed != null;
	}

	static public String nullValue() {
		return null;
	}

	static public String withValue(String value) {
		return value;
	}
}
