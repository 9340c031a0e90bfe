package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.NullableBoolean;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

/**
 * Wraps a boolean value.
 **/
public class BooleanValue extends DataValue {

	@Override
	public DataType getDataType() {
		return BasicType.BOOLEAN;
	}

	/**
	 * Compatible object equality with booleans making sure that null != 'not null'.
	 **/
	/* public static */ public static boolean equal(/* input */ BooleanValue a, /* input */ BooleanValue b) {
		boolean result;
		if (a == null || b == null) {
			// When at least one side is null, the result is true only when both are null.
			result = !(a == null ^ b == null);
		}
		else {
			result = a.getValue() == b.getValue();
		}
		return result;
	}

	/**
	 * Wrap a boolean value to get a BooleanValue.
	 **/
	/* public static */ public static BooleanValue of(/* input */ boolean value) {
		// Always returns one of two shared instances, so values made through of() can be compared
		// by reference.
		return value ? BooleanValue.trueValue : BooleanValue.falseValue;
	}

	/**
	 * Wrap a nullable boolean value to get nullable BooleanValue.
	 **/
	/* public static */ public static BooleanValue ofNullable(/* input */ Boolean value) {
		// A null input gives null rather than false, so a missing value stays distinct from a
		// false one.
		return value == null ? null : of(NullableBoolean.getValue(value));
	}

	/**
	 * Unwraps a BooleanValue into a boolean value.
	 **/
	/* public */ public static boolean unwrap(/* input */ Object value) {
		if (!(value instanceof BooleanValue)) {
			// Any non-BooleanValue, null included, is rejected with a cast exception.
			throw CastException.cannotCast(value, "boolean");
		}
		return ((BooleanValue) value).getValue();
	}

	/* public */ public static Boolean toNullable(/* input */ Object value) {
		return value == null ? null : NullableBoolean.withValue(unwrap(value));
	}

	/**
	 * Compares two Boolean values and returns an int pairing to **a \<=\> b**.
	 **/
	/* public static */ public static int compare(/* input */ BooleanValue a, /* input */ BooleanValue b) {
		// Orders false before true: compare(false, true) gives 0 - 1 = -1. Throws if either
		// argument is null.
		return (a.getValue() ? 1 : 0) - (b.getValue() ? 1 : 0);
	}

	@Override
	public String toString() {
		return SchemaFormat.formatBoolean(getValue());
	}

	/**
	 * Checks the value for equality.
	 **/
	@Override
	public boolean equals(Object x) {
		return x instanceof BooleanValue && unwrap(x) == this.getValue();
	}

	@Override
	public int hashCode() {
		// Hashes the formatted text, so equal values always give equal hashes.
		return PearsonHashing.hashString(toString());
	}

	@Override
	public int getTypeCode() {
		return 3;
	}

	private boolean value_ = false;

	/**
	 * Internal: access field value_
	 **/
	/* public */ public final boolean getValue() {
		return this.value_;
	}

	/**
	 * Private constructor; instances come only from the two shared constants.
	 */
	private BooleanValue() {
	}

	private static BooleanValue _new1(/* input */ boolean value) {
		final BooleanValue result = new BooleanValue();
		result.value_ = value;
		return result;
	}

	private static BooleanValue falseValue = BooleanValue._new1(false);

	private static BooleanValue trueValue = BooleanValue._new1(true);

}
