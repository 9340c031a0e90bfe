/*
 * Static helpers for a java.lang.Double that may be null. Equality treats two nulls as equal,
 * getValue unboxes or throws NullValueException, and toString writes "null" or the SchemaFormat
 * double text.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Nullable double support functions.
 */
public abstract class NullableDouble {

	static public boolean equal(java.lang.Double a, java.lang.Double b) {
		// Primitive == is used after unboxing, so two boxes holding NaN compare unequal while 0.0
		// and -0.0 compare equal, unlike Double.equals.
		return ((a != null) && (b != null)) ? (NullableDouble.getValue(a) == NullableDouble.getValue(b)) : (a == null) == (b == null);
	}

	static public double getValue(java.lang.Double boxed) {
		if (boxed == null) {
			throw new NullValueException();
		}
		else {
			return boxed;
		}
	}

	static public boolean hasValue(java.lang.Double boxed, double value) {
		// The same primitive comparison applies, so hasValue(x, Double.NaN) is false for every x.
		return (boxed != null) && (NullableDouble.getValue(boxed) == value);
	}

	static public boolean notEqual(java.lang.Double a, java.lang.Double b) {
		return ((a != null) && (b != null)) ? (NullableDouble.getValue(a) != NullableDouble.getValue(b)) : (a == null) != (b == null);
	}

	static public String toString(java.lang.Double boxed) {
		return (boxed == null) ? "null" : SchemaFormat.formatDouble(NullableDouble.getValue(boxed));
	}

	static public java.lang.Double withValue(double value) {
		return value;
	}

	static public boolean isNull(java.lang.Double boxed) {
		return boxed == null;
	}

	static public boolean notNull(java.lang.Double boxed) {
		return boxed != null;
	}

	static public java.lang.Double nullValue() {
		return null;
	}
}
