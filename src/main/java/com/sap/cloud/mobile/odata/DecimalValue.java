/*
 * Wraps a BigDecimal as an OData decimal data value, reporting BasicType.DECIMAL as its type.
 * Instances are built only through the static creators, which all go through _new1 to set the
 * single value field. Comparison and equality go through DecimalOperator on the unwrapped values.
 * The hash is taken from the schema-formatted text of the value.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.DecimalOperator;
import com.sap.cloud.mobile.odata.core.NullableDecimal;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

import java.math.BigDecimal;

public class DecimalValue extends DataValue
{
    /**
     * Shared instance built from DecimalFunction.fromInt(0).
     */
    public static final DecimalValue zero = of(DecimalFunction.fromInt(
            0));

    // Construct an instance. To construct instances
    // use the static instance creator methods.
    private DecimalValue()
    {
    }

    /**
     * Gives 0 when DecimalOperator.equal holds, -1 when a is less than b, and 1 otherwise; for
     * example, a of 1 and b of 2 gives -1.
     */
    public static int compare(DecimalValue a, DecimalValue b)
    {
        final BigDecimal a_ = a.getValue();
        final BigDecimal b_ = b.getValue();

        return DecimalOperator.equal(a_, b_) ? 0 : DecimalOperator
                .lessThan(a_, b_) ? -1 : 1;
    }

    /**
     * Two nulls are equal and a single null is unequal; only two non-null values reach
     * DecimalOperator.equal.
     */
    public static boolean equal(DecimalValue a, DecimalValue b)
    {
        if (a != null && b != null)
        {
            return DecimalOperator.equal(a.getValue(), b.getValue());
        } else
        {
            return (a == null) == (b == null);
        }
    }

    /**
     * The instanceof check runs first, so unwrap never throws CastException here.
     */
    public boolean equals(Object obj)
    {
        return (obj instanceof DecimalValue)
                && DecimalOperator.equal(unwrap(obj), getValue());
    }

    public DataType getDataType()
    {
        return BasicType.DECIMAL;
    }

    public final BigDecimal getValue()
    {
        return value_;
    }

    public int getTypeCode()
    {
        return 10;
    }

    /**
     * Hashes the text produced by toString, which comes from SchemaFormat.formatDecimal.
     */
    public int hashCode()
    {
        return PearsonHashing.hashString(this.toString());
    }

    public static DecimalValue of(BigDecimal value)
    {
        return _new1(value);
    }

    /**
     * A null argument gives null; otherwise the value passes through NullableDecimal.getValue
     * before it is wrapped.
     */
    public static DecimalValue ofNullable(BigDecimal value)
    {
        return value == null ? null : _new1(NullableDecimal.getValue(value));
    }

    /**
     * Null gives null; any non-null argument that is not a DecimalValue makes unwrap throw
     * CastException.
     */
    public static BigDecimal toNullable(Object value)
    {
        return value == null ? null : NullableDecimal.withValue(unwrap(value));
    }

    public String toString()
    {
        return SchemaFormat.formatDecimal(getValue());
    }

    public static BigDecimal unwrap(Object obj)
    {
        if (obj instanceof DecimalValue)
        {
            return ((DecimalValue) obj).getValue();
        } else
        {
            throw CastException.cannotCast(obj, "decimal");
        }
    }

    /**
     * Every creator overwrites this initial zero through _new1.
     */
    private BigDecimal value_ = new BigDecimal("0");

    private static DecimalValue _new1(BigDecimal a)
    {
        final DecimalValue result = new DecimalValue();
        result.value_ = a;
        return result;
    }

}
