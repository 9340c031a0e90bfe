/*
 * Wraps one byte as a DataValue of the basic byte type. Instances come only from the static
 * factories, because the constructor is private. Static helpers compare values, test equality and
 * convert between wrapped and boxed nullable bytes. Equality, hashing and text form all derive
 * from the stored byte.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.NullableByte;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

public class ByteValue extends DataValue {

	private ByteValue() {
	}

	public static int compare(
		ByteValue first,
		ByteValue second) {
		// Returns -1, 0 or 1 rather than a difference; for example 3 against 7 gives -1. Both
		// arguments must be non-null.
		byte firstValue = first.getValue();
		byte secondValue = second.getValue();
		return firstValue == secondValue
			? 0
			: firstValue < secondValue
			? -1
			: 1;
	}

	public static boolean equal(
		ByteValue first,
		ByteValue second) {
		if (first != null && second != null) {
			return first.getValue() == second.getValue();
		} else {
			// Reached when at least one side is null: two nulls count as equal, but a null against
			// a value does not.
			return first == null == (second == null);
		}
	}

	@Override
	public boolean equals(Object other) {
		// The instanceof test runs first, so unwrap cannot throw here and any other type is simply
		// unequal.
		return other instanceof ByteValue && unwrap(other) == getValue();
	}

	@Override
	public DataType getDataType() {
		return BasicType.BYTE;
	}

	public final byte getValue() {
		return value;
	}

	@Override
	public int getTypeCode() {
		return 5;
	}

	@Override
	public int hashCode() {
		// Hashing the formatted text means values that are equal also hash equal.
		return PearsonHashing.hashString(toString());
	}

	public static ByteValue of(byte value) {
		return _new1(ByteFunction.truncateIfNeeded(value));
	}

	public static ByteValue ofNullable(
		Byte value) {
		return value == null
			? null
			: _new1(ByteFunction.truncateIfNeeded(NullableByte.getValue(value)));
	}

	public static Byte toNullable(Object domainObject) {
		// Null stays null, and a non-null object that is not a ByteValue makes unwrap throw a
		// CastException.
		return domainObject == null ? null : NullableByte.withValue(unwrap(domainObject));
	}

	@Override
	public String toString() {
		return SchemaFormat.formatByte(getValue());
	}

	public static byte unwrap(Object object) {
		if (object instanceof ByteValue) {
			return ((ByteValue)(object)).getValue();
		} else {
			throw CastException.cannotCast(object, "byte");
		}
	}

	/**
	 * Only this method sets value, and both factories and the zero constant go through it.
	 */
	private static ByteValue _new1(byte value) {
		ByteValue instance = new ByteValue();
		instance.value = value;
		return instance;
	}

	private byte value = 0;
	public static final ByteValue zero = of((byte)(0));
}
