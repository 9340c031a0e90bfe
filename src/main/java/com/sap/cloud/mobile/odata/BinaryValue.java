/*
 * Wraps a byte array as a DataValue of type binary, with equality by content and a base-16 text
 * form. Instances come from of, ofNullable or the private _new1 factory, and unwrap and toNullable
 * turn stored objects back into arrays.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.BinaryFunction;
import com.sap.cloud.mobile.odata.core.BinaryOperator;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.UsageException;

public class BinaryValue extends DataValue {
    public static final BinaryValue empty = of(new byte[0]);

    private BinaryValue() {
        // Constructor for a non-null empty binary value.
    }

    public static int compare(BinaryValue left, BinaryValue right) {
        return (BinaryFunction.compareTo(left.getValue(), right.getValue()));
    }

    /**
     * Two nulls are equal and a single null is not; otherwise the contents are compared.
     */
    public static boolean equal(BinaryValue self, BinaryValue value) {
        if (self == null || value == null) {
            return ((self == null) == (value == null));
        }
        return (BinaryOperator.equal(self.getValue(), value.getValue()));
    }

    @Override
    public boolean equals(Object value) {
        return (value instanceof BinaryValue && BinaryOperator.equal(BinaryValue.unwrap(value), this.getValue()));
    }

    @Override
    public DataType getDataType() {
        return (BasicType.BINARY);
    }

    public byte[] getValue() {
        return (this.value_);
    }

    @Override
    public int getTypeCode() {
        return (2);
    }

    /**
     * Hashes the base-16 text, which depends only on the bytes, so values with equal contents
     * share a hash as equals requires.
     */
    @Override
    public int hashCode() {
        return (PearsonHashing.hashString(this.toString()));
    }

    /**
     * Stores the caller's array itself without copying, so later changes to that array or to the
     * array returned by getValue alter this value.
     */
    public static BinaryValue of(byte[] value) {
        if (value == null) {
            throw UsageException.withMessage("Use BinaryValue.ofNullable, not BinaryValue.of, with null values.");
        }
        return (BinaryValue._new1(value));
    }

    public static BinaryValue ofNullable(byte[] value) {
        return (value == null ? null : BinaryValue._new1(NullableBinary.getValue(value)));
    }

    public static byte[] toNullable(Object data) {
        return (data == null ? null : BinaryValue.unwrap(data));
    }

    @Override
    public String toString() {
        return (Base16Binary.format(this.getValue()));
    }

    /**
     * Any object that is not a BinaryValue, null included, raises CastException; toNullable is the
     * variant that maps null to null.
     */
    public static byte[] unwrap(Object value) {
        if (!(value instanceof BinaryValue)) {
            throw CastException.cannotCast(value, "binary");
        }
        return (((BinaryValue) value).getValue());
    }

    static private BinaryValue _new1(byte[] value) {
        BinaryValue self = new BinaryValue();
        self.value_ = value;
        return (self);
    }

    /**
     * Defaults to an empty array, so the private constructor alone yields an empty value.
     */
    private byte[] value_ = new byte[0];
}
