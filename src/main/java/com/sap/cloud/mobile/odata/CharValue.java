/*
 * A boxed char used as a list item and data value. It can only be created through of and
 * ofNullable, and it has no setter. compare and equal accept nulls, and compare orders null before
 * any value. equals compares the chars, and hashCode hashes the string form, so equal values hash
 * alike.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.NullableChar;
import com.sap.cloud.mobile.odata.core.PearsonHashing;

public class CharValue
    extends DataValue
{
    private char value_ = 0;

    private CharValue()
    {
    }

    public static int compare(CharValue thisValue, CharValue otherValue)
    {
        if ((thisValue != null) && (otherValue != null)) {
            char this1 = thisValue.getValue();
            char other = otherValue.getValue();
            return (this1 == other) ? 0 : ((this1 < other) ? -1 : 1);
        } else {
            // Null sorts first: compare(null, x) = 0 - 1 = -1, and two nulls give 0.
            int i1 = (thisValue == null) ? 0 : 1;
            int i2 = (otherValue == null) ? 0 : 1;
            return i1 - i2;
        }
    }

    public static boolean equal(CharValue thisValue, CharValue otherValue)
    {
        if ((thisValue != null) && (otherValue != null)) {
            return thisValue.getValue() == otherValue.getValue();
        } else {
            // Two nulls are equal, and one null against a value is not.
            boolean b1 = thisValue == null;
            boolean b2 = otherValue == null;
            return b1 == b2;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        return (other instanceof CharValue) && (CharValue.unwrap(other) == this.getValue());
    }

    public DataType getDataType()
    {
        return BasicType.CHAR;
    }

    public final char getValue()
    {
        return value_;
    }

    @Override
    public int hashCode()
    {
        // Equal chars give equal strings, so the hash is consistent with equals.
        return PearsonHashing.hashString(toString());
    }

    public static CharValue of(char value)
    {
        return CharValue._new1(value);
    }

    public static CharValue ofNullable(Character value)
    {
        // Maps between Character and CharValue; null stays null in both directions.
        return (value == null) ? null : CharValue._new1(NullableChar.getValue(value));
    }

    public static Character toNullable(Object value)
    {
        return (value == null) ? null : NullableChar.withValue(CharValue.unwrap(value));
    }

    @Override
    public String toString()
    {
        return CharFunction.toString(getValue());
    }

    public static char unwrap(Object value)
    {
        if (value instanceof CharValue) {
            return ((CharValue)value).getValue();
        }
        // Anything other than a CharValue, including null, raises a cast error.
        throw CastException.cannotCast(value, "char");
    }
    private static CharValue _new1(char value)
    {
        CharValue _object = new CharValue();
        _object.value_ = value;
        return _object;
    }

    public int getTypeCode() {
        return 4;
    }
}
