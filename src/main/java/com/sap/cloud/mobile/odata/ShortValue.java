/*
 * Wraps one short as a DataValue whose instances come only from the private create, reached
 * through of and ofNullable. The wrapped value is set once in create and no member shown changes
 * it afterwards. equals, equal and compare all go by the wrapped short, and unwrap turns an Object
 * back into a short.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.NullableShort;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.ShortFunction;

/**
 * Normalized short value.
 */
public class ShortValue extends DataValue {
    private ShortValue() {
    }
    public static int compare(ShortValue o1, ShortValue o2) {
        short i1 = o1.getValue();
        short i2 = o2.getValue();

        // Returns -1, 0 or 1. For example, 3 against 7 gives -1.
        return (i1 == i2) ? 0 : (i1 < i2) ? -1 : 1;
    }
    public static boolean equal(ShortValue lhs, ShortValue rhs) {
        // Two nulls count as equal, while a null against a value does not.
        return (lhs == null || rhs == null) ? (lhs == null) == (rhs == null) : lhs.getValue() == rhs.getValue();
    }
    public boolean equals(Object rhs) {
        return rhs instanceof ShortValue && ShortValue.unwrap(rhs) == getValue();
    }
    public DataType getDataType() {
        return BasicType.SHORT;
    }
    public final short getValue() {
        return value_;
    }
    public int hashCode() {
        // Hashes the formatted text, so equal shorts, which format identically, hash alike,
        // consistent with equals.
        return PearsonHashing.hashString(toString());
    }
    public static ShortValue of(short value) {
        return create(ShortFunction.truncateIfNeeded(value));
    }
    public static ShortValue ofNullable(Short value) {
        return (value == null) ? null : create(ShortFunction.truncateIfNeeded(NullableShort.getValue(value)));
    }
    public static Short toNullable(Object value) {
        return (value == null) ? null : NullableShort.withValue(ShortValue.unwrap(value));
    }
    public String toString() {
        return SchemaFormat.formatShort(getValue());
    }
    public static short unwrap(Object o) {
        // Null, a boxed Short and any other non-ShortValue all throw CastException.
        if (!(o instanceof ShortValue)) throw CastException.cannotCast(o, "short");
        return ((ShortValue) o).getValue();
    }
    private static ShortValue create(short value) {
        ShortValue ret = new ShortValue();

        ret.value_ = value;
        return ret;
    }
    @Override
    public int getTypeCode() {
        return 6;
    }
    private short value_ = 0;

    public static final ShortValue zero = of((short)0);
}
