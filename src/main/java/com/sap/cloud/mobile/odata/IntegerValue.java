package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.IntegerFunction;
import com.sap.cloud.mobile.odata.core.IntegerOperator;
import com.sap.cloud.mobile.odata.core.NullableInteger;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

import java.math.BigInteger;

/**
 * Immutable value of the `integer` data type, which wraps a
 * {@link java.math.BigInteger} value with unbounded range.
 * <p>
 * This concrete type provides a way to generate a string representation
 * of integer values, and to compare integer values for equality and ordering.
 *
 */
public class IntegerValue extends DataValue {

    /** The integer constant zero. */
    static public final IntegerValue zero = of(IntegerFunction.fromInt(0));



    /* Recover the simple data value from a generic box. */
    public final BigInteger getValue()
    {
        return value_;
    }


    /**
     * Compare two non-null values.
     * <p>
     * This three-way comparison returns a negative result if the
     * {@code lhs} value is less than the value in the {@code rhs} reference.
     *
     * @param lhs  left-hand side value of comparison
     * @param rhs  right-hand side value of comparison
     *
     * @return negative value if {@code lhs < rhs} (using natural ordering)
     *         zero if {@code lhs == rhs} (i.e. {@code lhs.equals(rhs)},
     *         or positive value if {@code lhs > rhs}.
     */
    public static int compare(IntegerValue lhs, IntegerValue rhs)
    {
         final BigInteger x = lhs.getValue();
         final BigInteger y = rhs.getValue();
         // Checks equality first and then less-than, giving exactly -1, 0 or 1.
         return ( IntegerOperator.equal(x, y) ? 0 : (IntegerOperator.lessThan(x,y) ? -1 : 1) );
    }


    /**
     * Determine if two optional {@link IntegerValue} are equal.
     * <p>
     * Two {@code null} references are equal; a {@code null} reference
     * is never equal to a non-null value.
     * <p>
     * {@code non-null == non-null} only when two {@code IntegerValue}
     * objects have equal {@link #getValue()} representations.
     * <p>
     * This is the same rule governing the behavior of the {@link #equals}
     * instance method.
     *
     * @param lhs       A left-hand-side value to test for equality with the right-hand-side.
     * @param rhs       A right-hand-side value to test for equality with the left-hand-side.
     *
     * @return {@code true} if the values behave as equal values.
     */
    public static boolean equal(IntegerValue lhs, IntegerValue rhs)
    {
        // When both are non-null the BigIntegers are compared through IntegerOperator; otherwise
        // the result is true only if both are null.
        return ! ( lhs == null || rhs == null )
            ? IntegerOperator.equal(lhs.getValue(), rhs.getValue())
            : (lhs == null) == (rhs == null);
    }



    /**
     * Returns {@code true} if this object is an immutably held integer value,
     * whose value is equal to that of the specified object.
     *
     * @param other Reference object with which to compare for equality.
     *
     * @return {@code true} if {@code other} is an {@code IntegerValue}
     *         with the same value; {@code false} otherwise.
     */
    public boolean equals(Object other)
    {
        // instanceof is false for null, so equals(null) returns false without unwrapping.
        return ( other instanceof IntegerValue ) &&
               ( IntegerOperator.equal( IntegerValue.unwrap(other), getValue() ) );
    }

    /* {@inheritDoc} */
    @Override
    public DataType getDataType() {
        return BasicType.INTEGER;
    }

    /* {@inheritDoc} */
    @Override
    public int hashCode()
    {
        // The hash is taken from the formatted text, so values with equal text produce equal
        // hashes.
        return PearsonHashing.hashString( this.toString() );
    }


    /**
     * The BigInteger is stored as is, with no copy; BigInteger itself is immutable.
     */
    public static IntegerValue of(BigInteger value)
    {
        return _new1(value);
    }

    public static IntegerValue ofNullable(BigInteger value)
    {
        // A null BigInteger gives null, not zero.
        return value == null ? null
            : _new1( NullableInteger.getValue(value) );
    }

    public static BigInteger toNullable(Object value)
    {
        // A null argument gives null; any other non-IntegerValue argument makes unwrap throw
        // CastException.
        return value == null ? null
            : NullableInteger.withValue( unwrap(value) );
    }

    public String toString()
    {
        return SchemaFormat.formatInteger( getValue() );
    }


    public static BigInteger unwrap(Object value)
    {
        // A null argument also fails this check, so it raises CastException.
        if ( ! (value instanceof IntegerValue) ) {
            throw CastException.cannotCast(value, "integer");
        }
        return ((IntegerValue) value).getValue();
    }


    /*
     * INTERNAL CONSTRUCTOR FOR ALLOCATOR
     */
    private static IntegerValue _new1(BigInteger value)
    {
        IntegerValue self = new IntegerValue();
        self.value_ = value;
        return self;
    }

    /*
     * INTERNAL CONSTRUCTOR
     */
    private IntegerValue() { }


    /*
     * INTERNAL SINGLE-VALUE MEMBER STATE
     */
    private BigInteger value_ = new BigInteger("0");

    /* {@inheritDoc} */
    @Override
    public int getTypeCode() {
        // Type code 9 identifies integer values, which is kept separate from int's 7.
        return 9;
    }

} // end of class
