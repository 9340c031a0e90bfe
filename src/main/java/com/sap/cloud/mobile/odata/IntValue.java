package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

/**
 * Immutable value of the `int` data type, with signed integers
 * that can represent all possible 32-bit integer values.
 * <p>
 * This concrete data type provides value semantics for:
 * <ul>
 *   <li>generating a string representation of {@link IntValue int} values, and</li>
 *   <li>comparing them for equality and ordering.</li>
 * </ul>
 * <p>
 * Arithmetic operations (+, -, *, /, and %) and specific bitwise or
 * comparison operations for the primitive type {@literal int} are available
 * directly in the Java language. The {@link IntValue} class only provides value,
 * rather then type-specific semantics, by boxing values into a reference type
 * when an {@link IntValue} instance is allocated.
 *
 */
public class IntValue extends DataValue {

    /** Return the constant IntValue(0) */
    public static final IntValue zero = of(0);



    /* Recover the simple data value from a generic box. */
    public final int getValue()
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
    public static int compare(IntValue lhs, IntValue rhs)
    {
         final int x = lhs.getValue();
         final int y = rhs.getValue();
         // Uses explicit comparisons instead of x - y, which would overflow, for example for
         // MIN_VALUE against 1.
         return ( x == y ? 0 : (x < y ? -1 : 1) );
    }


    /**
     * Determine if two optional {@link IntValue} are equal.
     * <p>
     * Two {@code null} references are equal; a {@code null} reference
     * is never equal to a non-null value.
     * <p>
     * {@code non-null == non-null} only when two {@code IntValue}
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
    public static boolean equal(IntValue lhs, IntValue rhs)
    {
        // When both are non-null the ints are compared; otherwise the result is true only if both
        // are null.
        return ! ( lhs == null || rhs == null )
            ? lhs.getValue() == rhs.getValue()
            : (lhs == null) == (rhs == null);
    }



    /**
     * Returns {@code true} if this object is a boxed {@literal int} value
     * equal to a specific OData value.
     * <p>
     * Two objects are equal if they have the same un-boxed {@literal int} value.
     *
     * @param other Reference object with which to compare for equality.
     *
     * @return {@code true} if {@code other} is an {@code IntValue}
     *         with the same value, otherwise {@code false}.
     */
    public boolean equals(Object other)
    {
        // instanceof is false for null, so equals(null) returns false without unwrapping.
        return ( other instanceof IntValue ) &&
               ( IntValue.unwrap(other) == getValue() );
    }

    /* {@inheritDoc} */
    @Override
    public DataType getDataType() {
        return BasicType.INT;
    }

    /* {@inheritDoc} */
    @Override
    public int hashCode()
    {
        // The hash is taken from the decimal text, so equal ints produce equal hashes, which
        // matches equals.
        return PearsonHashing.hashString( this.toString() );
    }


    /**
     * Create a new IntValue, initialized with a value.
     *
     * @param value  32 bit integer value
     *
     * @return boxed value.
     */
    public static IntValue of(int value)
    {
        // Each call makes a new object; boxed values are compared with equals, not ==.
        return _new1( IntFunction.truncateIfNeeded(value) );
    }


    /**
     * Create a new IntValue, initialized with a possibly boxed value.
     *
     * @param value  32 bit integer value
     *
     * @return boxed value, or {@code null} if
     *         the argument is {@code null}.
     */
    public static IntValue ofNullable(Integer value)
    {
        // A null Integer gives null, not a zero value.
        return value == null ? null
            : _new1( IntFunction.truncateIfNeeded( NullableInt.getValue(value) ) );
    }



    /**
     * Extract the boxed 32 bit integer value from an object.
     *
     * @param value  object boxing a {@code 32 bit} integer.
     *
     * @return the unboxed 32 bit integer value of the argument, or
     *         {@code null} if the argument is {@code null}.
     *
     * @throws CastException
     *              if value is non-null but is not type IntValue
     */
    public static Integer toNullable(Object value)
    {
        // A null argument gives null; any other non-IntValue argument makes unwrap throw
        // CastException.
        return value == null ? null : NullableInt.withValue( unwrap(value) );
    }



    /**
     * Return a text representation for the 32 bit value.
     *
     * @return canonical 32 bit integer decimal string.
     */
    public String toString()
    {
        return SchemaFormat.formatInt( getValue() );
    }



    /**
     * Extract the un-boxed 32 bit integer value held in a reference.
     * <p>
     * The argument must be a non-null reference to an {@link IntValue} object.
     *
     * @return  value of the `int`.
     *
     * @throws CastException
     *             The argument is not an {@literal IntValue} instance.
     *
     * @see #toNullable
     */
    public static int unwrap(Object value)
    {
        // A null argument also fails this check, so it raises CastException, not
        // NullPointerException.
        if ( ! (value instanceof IntValue) ) {
            throw CastException.cannotCast(value, "int");
        }
        return ((IntValue) value).getValue();
    }



    /*
     * INTERNAL CONSTRUCTOR FOR ALLOCATOR
     */
    private static IntValue _new1(int value)
    {
        IntValue self = new IntValue();
        self.value_ = value;
        return self;
    }

    /*
     * INTERNAL CONSTRUCTOR
     */
    private IntValue() { }


    /*
     * INTERNAL SINGLE-VALUE MEMBER STATE
     */
    private int value_ = 0;

    /* {@inheritDoc} */
    @Override
    public int getTypeCode() {
        // Type code 7 identifies int values.
        return 7;
    }

} // end of class
