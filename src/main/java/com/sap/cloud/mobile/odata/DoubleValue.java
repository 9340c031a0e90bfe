/*
 * Wraps a single double as a data value with BasicType.DOUBLE as its type. The constructor is
 * private, and value_ is assigned only in the constructor and in _new1, so instances come from of,
 * ofNullable or zero and cannot be changed from outside. compare and equal order and match two
 * wrappers, and equal treats NaN as equal to NaN. unwrap and toNullable take a value back out and
 * throw a CastException for anything that is not a DoubleValue. hashCode is derived from the
 * formatted text, and toString3 gives NaN and the infinities their own spellings.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

/**
 * # File DoubleValue.java
 * Code for class DoubleValue.
 */
public class DoubleValue extends DataValue {

    private DoubleValue()  {
        super();
        this.value_ = 0.0;
    }

    /**
     * With NaN on either side both tests fail, so the result is 1: compare(NaN, 1.0) and
     * compare(1.0, NaN) both return 1. -0.0 and 0.0 compare as 0.
     */
    public static int compare(DoubleValue left, DoubleValue right) {
        double leftValue = left.getValue();
    
        double rightValue = right.getValue();
        return (leftValue == rightValue) ? 0 : (leftValue < rightValue) ? -1 : 1;
    }

    public static boolean equal(DoubleValue left, DoubleValue right) {
        // Two nulls are equal, and a null never equals a non-null.
        if (left == null || right == null) {
            return (left == null) == (right == null);
        }
        double leftValue = left.getValue();
        double rightValue = right.getValue();
        // NaN equals NaN here, although == on doubles would say false.
        if (DoubleFunction.isNaN(leftValue) || DoubleFunction.isNaN(rightValue)) {
            return DoubleFunction.isNaN(leftValue) == DoubleFunction.isNaN(rightValue);
        }
        return leftValue == rightValue;
    }

    @Override
    public boolean equals(Object another) {
        // Uses plain ==, so a DoubleValue holding NaN is not equal to another one holding NaN,
        // unlike the static equal.
        if (another instanceof DoubleValue) {
            double anotherValue = unwrap(another);
            double thisValue = this.getValue();
            return thisValue == anotherValue;
        } else {
            return false;
        }
    }

    @Override
    public DataType getDataType() {
        return BasicType.DOUBLE;
    }

    public final double getValue() {
        return this.value_;
    }

    @Override
    public int hashCode() {
        // Because the hash comes from the formatted text, two values hash alike whenever
        // formatDouble renders them the same.
        String chars = this.toString();
        return PearsonHashing.hashString(chars);
    }

    public static DoubleValue of(double value) {
        return _new1(value);
    }

    /**
     * A null input gives a null result instead of a zero value.
     */
    public static DoubleValue ofNullable(Double boxed) {
        if (boxed == null) {
            return null;
        } else {
            double value = NullableDouble.getValue(boxed);
            return _new1(value);
        }
    }

    /**
     * Any non-null argument goes through unwrap, so a non-DoubleValue throws a CastException.
     */
    public static Double toNullable(Object any) {
        if (any == null) {
            return null;
        } else {
            return NullableDouble.withValue(unwrap(any));
        }
    }

    @Override
    public String toString() {
        return SchemaFormat.formatDouble(this.getValue());
    }

    public String toString3() {
        double value = this.getValue();
        // NaN is checked first; it is not infinite, so without this check it would reach
        // formatDouble.
        if (DoubleFunction.isNaN(value)) {
            return "NaN";
        }
        if (DoubleFunction.isInfinite(value)) {
            // Example: negative infinity gives "-INF" and positive infinity gives "INF".
            return value < 0.0 ? "-INF" : "INF";
        } else {
            return SchemaFormat.formatDouble(this.getValue());
        }
    }

    public static double unwrap(Object any) {
        // A null argument fails the instanceof test too, so it takes the throw path.
        if (any instanceof DoubleValue) {
            DoubleValue object = (DoubleValue)any;
            return object.getValue();
        } else {
            throw CastException.cannotCast(any, "double");
        }
    }

    private static DoubleValue _new1(double value) {
        DoubleValue result = new DoubleValue();
        result.value_ = value;
        return result;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    // fields of DoubleValue:
    private double value_;

    // the zero value:
    public static final DoubleValue zero = DoubleValue.of(0.0);
}
