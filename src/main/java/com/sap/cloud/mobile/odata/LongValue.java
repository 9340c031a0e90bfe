package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

/**
 * DataValue containing long value.
 */
public class LongValue
    extends DataValue
{
    /**
     * A LongValue with value 0.
     */
    public final static LongValue zero = of(0L);

    /**
     * The closest type code for this data type.
     */
    @Override
    public int
    getTypeCode()
    {
        // Returns the fixed code 8 for this type.
        return 8;
    }

    /**
     * Returns k &lt; 0 if a &lt; b, k == 0 if a == b, k &gt; 0 if a &gt; b.
     */
    public static int
    compare(LongValue a, LongValue b)
    {
        long ax = a.getValue();
        long bx = b.getValue();

        // Uses explicit comparisons rather than subtraction, which could overflow for values far
        // apart.
        return ax == bx ? 0 : (ax < bx ? -1 : 1);
    }

    /**
     * Returns a == b.
     */
    public static boolean
    equal(LongValue a, LongValue b)
    {
        return (a != null && b != null) ? (a.getValue() == b.getValue()) : (a == null) == (b == null);
    }

    /**
     * Returns this == obj.
     */
    @Override
    public boolean
    equals(Object obj)
    {
        // Equality holds only with another LongValue that has the same value, never with a boxed
        // Long.
        return (obj instanceof LongValue && unwrap(obj) == getValue());
    }

    /**
     * The data type.
     */
    @Override
    public DataType
    getDataType()
    {
        return BasicType.LONG;
    }

    /**
     * Returns long value.
     */
    public final long
    getValue()
    {
        return value_;
    }

    /**
     * Returns Pearson hash code of string representation.
     */
    @Override
    public int
    hashCode()
    {
        // The hash is based on the string form, so it stays consistent with equals.
        return PearsonHashing.hashString(toString());
    }

    /**
     * Returns LongValue containing value.
     */
    public static LongValue
    of(
        long value
        )
    {
        // All creation goes through LongFunction.truncateIfNeeded, so the stored value may differ
        // from the argument.
        return create(LongFunction.truncateIfNeeded(value));
    }

    /**
     * Returns LongValue containing a nullable Long value.
     */
    public static LongValue
    ofNullable(
        Long value
        )
    {
        return value == null ? null : create(LongFunction.truncateIfNeeded(NullableLong.getValue(value)));
    }

    /**
     * Returns nullable Long containing a nullable LongValue value.
     */
    public static Long
    toNullable(Object value)
    {
        // A null input gives null, and any other value that is not a LongValue throws
        // CastException from unwrap.
        return value == null ? null : NullableLong.withValue(unwrap(value));
    }

    /**
     * Returns string representation in the form V, where V is value.
     */
    @Override
    public String
    toString()
    {
        return SchemaFormat.formatLong(getValue());
    }

    /**
     * Returns the long value of a LongValue; throws a CastException for anything else.
     */
    public static long
    unwrap(Object value)
    {
        if (!(value instanceof LongValue))
        {
            throw CastException.cannotCast(value, "long");
        }

        LongValue casted = (LongValue)value;

        return casted.getValue();
    }

    private static LongValue
    create(
        long value
        )
    {
        LongValue result;

        result = new LongValue();

        result.value_ = value;

        return result;
    }

    private
    LongValue()
    {
    }

    private long value_ = 0;
}
