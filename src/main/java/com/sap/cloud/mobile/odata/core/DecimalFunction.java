package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Conversion functions to decimal value from other primitive types.
 */
public abstract class DecimalFunction
{
    /**
     * Convert from byte primitive.
     *
     * @param value The byte value to convert.
     *
     * @return The converted `BigDecimal` value.
     */
    public static BigDecimal fromByte( final byte value ) {
        // Exact conversion with scale 0; the same holds for int, long and short.
        return BigDecimal.valueOf((long) value);
    }

    /**
     * Convert from double using schema rules.
     *
     * @param value The double value to convert.
     *
     * @return The converted `BigDecimal` value.
     */
    public static BigDecimal fromDouble( final double value ) {
        // The double is converted through its shortest decimal string, so 1.23456 comes back exactly.
        return BigDecimal.valueOf(value);
    }

    /**
     * Convert from float using schema rules.
     *
     * @param value The float value to convert.
     *
     * @return The converted `BigDecimal` value.
     */
    public static BigDecimal fromFloat( final float value ) {
        // Converted through the shortest decimal string of the float, as in fromDouble.
        return new BigDecimal(Float.toString(value));
    }

    /**
     * Convert from int primitive.
     *
     * @param value The int value to convert.
     *
     * @return The converted `BigDecimal` value.
     */
    public static BigDecimal fromInt( final int value ) {
        return BigDecimal.valueOf((long) value);
    }

    /**
     * Convert from `BigInteger` value.
     *
     * @param value The  `BigInteger` value to convert.
     *
     * @return The converted `BigDecimal` value.
     */
    public static BigDecimal fromInteger( final BigInteger value ) {

        return IntegerFunction.toDecimal(value);
    }

    /**
     * Convert from long primitive.
     *
     * @param value The long value to convert.
     *
     * @return The converted `BigDecimal` value.
     */
    public static BigDecimal fromLong( final long value ) {
        return BigDecimal.valueOf(value);
    }

    /**
     * Convert from short primitive.
     *
     * @param value The short value to convert.
     *
     * @return The converted `BigDecimal` value.
     */
    public static BigDecimal fromShort( final short value ) {
        return BigDecimal.valueOf((long) value);
    }

    /**
     * Convert decimal value to byte primitive.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The converted byte primitive.
     */
    public static byte toByte( final BigDecimal value ) {
        // The fraction is floored first, then narrowed from BigInteger. Range handling is left to
        // IntegerFunction.
        return IntegerFunction.toByte(toInteger(value));
    }

    /**
     * Convert decimal value to double value using schema rules.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The double value, as per schema rules.
     */
    public static double toDouble( final BigDecimal value ) {
        // Converts through the schema string form rather than BigDecimal.doubleValue.
        return SchemaFormat.toDouble(toString(value));
    }

    /**
     * Convert decimal value to float value using schema rules.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The float value, as per schema rules.
     */
    public static float toFloat( final BigDecimal value ) {
        return SchemaFormat.toFloat(toString(value));
    }

    /**
     * Convert decimal value to int value using schema rules.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The int value, as per schema rules.
     */
    public static int toInt( final BigDecimal value ) {
        return IntegerFunction.toInt(toInteger(value));
    }

    /**
     * Convert decimal value to integer value using schema rules.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The integer value, as per schema rules.
     */
    public static BigInteger toInteger( final BigDecimal value ) {
        // Floors rather than truncates: 1.7 gives 1 and -1.2 gives -2.
        return SchemaFormat.toInteger(toString(DecimalMath.floor(value)));
    }

    /**
     * Convert decimal value to long value using schema rules.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The long value, as per schema rules.
     */
    public static long toLong( final BigDecimal value ) {
        return IntegerFunction.toLong(toInteger(value));
    }

    /**
     * Convert decimal value to short primitive.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The converted short primitive.
     */
    public static short toShort( final BigDecimal value ) {
        return IntegerFunction.toShort(toInteger(value));
    }

    /**
     * Convert decimal value to string using schema rules.
     *
     * @param value The `BigDecimal` value to convert.
     *
     * @return The decimal formatted as a string.
     */
    public static String toString( final BigDecimal value ) {
        return SchemaFormat.formatDecimal(value);
    }
}
