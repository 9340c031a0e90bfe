/*
 * Static helpers for a BigDecimal that may be null. Once both operands are non-null, comparisons
 * are delegated to DecimalOperator. getValue and withValue both throw NullValueException on null,
 * and toString writes "null" or the SchemaFormat decimal text.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable decimal support functions.
 */
public abstract class NullableDecimal {

	static public boolean equal(java.math.BigDecimal a, java.math.BigDecimal b) {
		// Nulls are settled before DecimalOperator is reached, so it only receives two non-null
		// decimals; (null, null) gives true and (null, x) gives false.
		return ((a != null) && (b != null)) ? DecimalOperator.equal(NullableDecimal.getValue(a), NullableDecimal.getValue(b)) : (a == null) == (b == null);
	}

	static public java.math.BigDecimal getValue(java.math.BigDecimal boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.math.BigDecimal boxed, java.math.BigDecimal value) {
		// Only boxed is checked for null here; value is handed to DecimalOperator.equal as given.
		return (boxed != null) && DecimalOperator.equal(NullableDecimal.getValue(boxed), value);
	}

	static public boolean notEqual(java.math.BigDecimal a, java.math.BigDecimal b) {
		return ((a != null) && (b != null)) ? DecimalOperator.notEqual(NullableDecimal.getValue(a), NullableDecimal.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.math.BigDecimal boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatDecimal(NullableDecimal.getValue(boxed));
	}

	/**
	 * Unlike the primitive-backed helpers, a null argument is rejected here rather than passed
	 * through, so a returned value is never null.
	 */
	static public java.math.BigDecimal withValue(java.math.BigDecimal value) {
		if (value == null) {
			throw new NullValueException();
		}
		else {
			return value;
		}
	}

	static public boolean isNull(java.math.BigDecimal boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.math.BigDecimal boxed) {
		return boxed != null;
	}

	static public java.math.BigDecimal nullValue() {
		return null;
	}
}
