package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

/**
 * A 16-bit unsigned integer that ranges from 0 to 65535. <p> Java does not
 * provide a primitive type for unsigned 16-bit, so the value is held in an
 * <code>int</code>. <p> To access the value of an unsigned integer,
 * applications call <code>getValue()</code>.
 */
public class UnsignedShort extends DataValue {
    @Override
    public DataType getDataType() {
        return BasicType.UNSIGNED_SHORT;
    }

    public final int getValue() {
        return this.value_;
    }

    @Override
    public int getTypeCode() {
        return 14;
    }

    @Override
    public String toString() {
        return SchemaFormat.formatInt(getValue());
    }

    /**
     * Return an unsigned short with the given value.
     *
     * @param value the value
     * @return the unsigned short
     */
    public static UnsignedShort of(int value) {
        // Range 0..65535 is not enforced here, because truncateIfNeeded passes the value through
        // unchanged. For example, of(70000) holds 70000.
        final UnsignedShort retval = new UnsignedShort();
        retval.value_ = truncateIfNeeded(value);
        return retval;
    }

    /**
     * Return an unsigned short which may be null.
     *
     * @param value the value
     * @return the unsigned short or null
     */
    public static UnsignedShort ofNullable(Integer value) {
        return (value == null) ? null : of(NullableInt.getValue(value));
    }

    /**
     * Masking undoes sign extension, so short -1 becomes 65535.
     */
    public static int toInt(short value) {
        return (int) value & 0x0000ffff;
    }

    public static Integer toNullable(Object value) {
        return (value == null) ? null : NullableInt.withValue(unwrap(value));
    }

    /**
     * Return the int contained in 'value'
     * @param value the unsigned short object
     * @return the int value
     */
    public static int unwrap(Object value) {
        if (!(value instanceof UnsignedShort)) {
            // A null value also fails the instanceof check and throws.
            throw CastException.cannotCast(value, "unsignedShort");
        }
        return ((UnsignedShort) value).getValue();
    }

    @Override
    public boolean equals(Object value) {
        // unwrap is only reached after the instanceof check, so it cannot throw here.
        return (value instanceof UnsignedShort) && (unwrap(value) == getValue());
    }

    @Override
    public int hashCode() {
        // The hash is taken from the decimal text, which keeps it consistent with equals.
        return PearsonHashing.hashString(toString());
    }

    /**
     * Compare two unsigned shorts.
     *
     * @param a integer one
     * @param b integer two
     * @return zero if the two values are equal, a negative value if 'a' is less
     * than 'b' and a positive value otherwise
     */
    public static int compare(UnsignedShort a, UnsignedShort b) {
        // Both arguments must be non-null. Use equal() when nulls are possible.
        final int x = a.getValue();
        final int y = b.getValue();
        return (x == y) ? 0 : ((x < y) ? -1 : 1);
    }

    /**
     * Return if two nullable unsigned shorts are equal.
     *
     * @param a integer one
     * @param b integer two
     * @return true if both are null or their values are equal; otherwise false.
     */
    public static boolean equal(UnsignedShort a, UnsignedShort b) {
        // Two nulls count as equal, and a single null is never equal to a non-null value.
        return ((a == null) || (b == null)) ? ((a == null) == (b == null)) : (a.getValue() == b.getValue());
    }

    // The maximum unsigned 16-bit integer value
    public static final int MAX_VALUE = 65535;

    public static final UnsignedShort zero = of(0);

    private int value_ = 0;

    private UnsignedShort() {
    }

    // Values are currently passed through unchanged
    public static int truncateIfNeeded(int arg) {
        return arg;
    }
}
