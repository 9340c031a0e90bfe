/*
 * Wraps a string as a DataValue of basic type STRING, the form in which the string collections
 * hold their elements. The constructor is private and value_ is set only in newStringValue, so
 * instances come only from of, ofNullable or the empty constant, and none has a setter. Equality
 * and hashing both derive from the wrapped text, so two wrappers of equal text behave as the same
 * key.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UsageException;

public class StringValue extends DataValue
{
    private StringValue()
    {
    }

    public static int compare(StringValue left, StringValue right)
    {
        return StringFunction.compareTo(left.getValue(), right.getValue());
    }

    public static boolean equal(StringValue left, StringValue right)
    {
        // When both arguments are null the result is true; when only one is null it is false.
        // Otherwise the wrapped strings are compared.
        return (left == null || right == null) ? (left == null) == (right == null) : StringOperator.equal(left.getValue(), right.getValue());
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof StringValue && StringOperator.equal(unwrap(other), getValue());
    }

    @Override
    public DataType getDataType()
    {
        return BasicType.STRING;
    }

    public final String getValue()
    {
        return value_;
    }

    @Override
    public int getTypeCode()
    {
        return 1;
    }

    @Override
    public int hashCode()
    {
        // Hashes toString, which is the wrapped value, so it stays consistent with equals.
        return PearsonHashing.hashString(toString());
    }

    /**
     * Rejects null with a UsageException; use ofNullable when null is possible.
     */
    public static StringValue of(String value)
    {
        if(value == null)
        {
            throw UsageException.withMessage("Use StringValue.ofNullable, not StringValue.of, with null values.");
        }
        return newStringValue(value);
    }

    public static StringValue ofNullable(String value)
    {
        return value == null ? null : newStringValue(NullableString.getValue(value));
    }

    public static String toNullable(Object object)
    {
        return object == null ? null : unwrap(object);
    }

    @Override
    public String toString()
    {
        return getValue();
    }

    /**
     * The instanceof test is false for null, so both null and non-string objects throw a
     * CastException.
     */
    public static String unwrap(Object object)
    {
        if(!(object instanceof StringValue))
        {
            throw CastException.cannotCast(object, "string");
        }
        return ((StringValue)object).getValue();
    }

    private static StringValue newStringValue(String value)
    {
        StringValue object=new StringValue();
        object.value_ = value;
        return object;
    }
    private String value_ = "";


    public static final StringValue empty = of("");
}
