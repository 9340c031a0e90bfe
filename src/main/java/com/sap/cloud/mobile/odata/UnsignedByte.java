package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

/**
 * A 8-bit unsigned integer (Edm.Byte) <p> The OData data type
 * <code>Edm.Byte</code> represents a 8-bit unsigned integer that ranges from 0
 * to 255. <p> Java does not provide a primitive type for unsigned 8-bit, so the
 * value is held in an <code>int</code>. <p> To access the value of an unsigned
 * integer, applications call <code>getValue()</code>.
 */
public class UnsignedByte extends DataValue {
    @Override
    public DataType getDataType() {
        return BasicType.UNSIGNED_BYTE;
    }

    public final int getValue() {
        return this.value_;
    }

    @Override
    public int getTypeCode() {
        return 13;
    }

    @Override
    public String toString() {
        return SchemaFormat.formatInt(getValue());
    }

    /**
     * Return an unsigned byte with the given value.
     *
     * @param value the value
     * @return the unsigned byte
     */
    public static UnsignedByte of(int value) {
        // Range 0..255 is not enforced here, because truncateIfNeeded passes the value through
        // unchanged. For example, of(300) holds 300.
        final UnsignedByte retval = new UnsignedByte();
        retval.value_ = truncateIfNeeded(value);
        return retval;
    }

    /**
     * Return an unsigned byte which may be null.
     *
     * @param value the value
     * @return the unsigned byte or null
     */
    public static UnsignedByte ofNullable(Integer value) {
        return (value == null) ? null : of(NullableInt.getValue(value));
    }

    /**
     * Masking undoes sign extension, so byte -1 becomes 255 instead of -1.
     */
    public static int toInt(byte value) {
        return (int) value & 0x000000ff;
    }

    public static Integer toNullable(Object value) {
        return (value == null) ? null : NullableInt.withValue(unwrap(value));
    }

    /**
     * Return the int contained in 'value'
     * @param value the unsigned byte object
     * @return the int value
     */
    public static int unwrap(Object value) {
        if (!(value instanceof UnsignedByte)) {
            // A null value also fails the instanceof check and throws.
            throw CastException.cannotCast(value, "int");
        }
        return ((UnsignedByte) value).getValue();
    }

    @Override
    public boolean equals(Object value) {
        // unwrap is only reached after the instanceof check, so it cannot throw here.
        return (value instanceof UnsignedByte) && (unwrap(value) == getValue());
    }

    @Override
    public int hashCode() {
        // The hash is taken from the decimal text, which keeps it consistent with equals, since
        // equal values format identically.
        return PearsonHashing.hashString(toString());
    }

    /**
     * Compare two unsigned bytes.
     *
     * @param a integer one
     * @param b integer two
     * @return zero if the two values are equal, a negative value if 'a' is less
     * than 'b' and a positive value otherwise
     */
    public static int compare(UnsignedByte a, UnsignedByte b) {
        // Both arguments must be non-null. Use equal() when nulls are possible.
        final int x = a.getValue();
        final int y = b.getValue();
        return (x == y) ? 0 : ((x < y) ? -1 : 1);
    }

    /**
     * Return if two nullable unsigned bytes are equal.
     *
     * @param a integer one
     * @param b integer two
     * @return true if both are null or their values are equal; otherwise false.
     */
    public static boolean equal(UnsignedByte a, UnsignedByte b) {
        // Two nulls count as equal, and a single null is never equal to a non-null value.
        return ((a == null) || (b == null)) ? ((a == null) == (b == null)) : (a.getValue() == b.getValue());
    }

    // The maximum unsigned 8-bit integer value
    public static final int MAX_VALUE = 255;

    public static final UnsignedByte zero = of(0);

    private int value_ = 0;

    private UnsignedByte() {
    }

    // Values are currently passed through unchanged
    public static int truncateIfNeeded(int arg) {
        return arg;
    }
}
