/*
 * Converts numeric DataValue instances between Java primitives, BigInteger and BigDecimal, and
 * negates them, for query evaluation. Each method first passes its argument through notNull, so a
 * null becomes a DataQueryException. It then switches on the DataType code to pick the matching
 * unwrap. An unlisted code throws a DataQueryException, wrapping a CastException for conversions
 * or carrying a message for negate. Primitive narrowing uses plain Java casts, which wrap or
 * truncate without error, while IntegerValue and DecimalValue sources go through IntegerFunction
 * and DecimalFunction.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.DecimalOperator;
import com.sap.cloud.mobile.odata.core.IntegerFunction;
import com.sap.cloud.mobile.odata.core.IntegerOperator;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;

import java.math.BigDecimal;
import java.math.BigInteger;

// The switches dispatch on DataType codes: 5 byte, 6 short, 7 int, 8 long, 9 integer,
// 10 decimal, 11 float, 12 double, 13 unsigned byte, 14 unsigned short.
abstract class QueryNumber
{
  public static byte getByte(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      return ByteValue.unwrap(v);
    case 6:
      // A Java byte cast keeps the low 8 bits: a short of 300 becomes 44, and 200 becomes -56.
      return (byte)ShortValue.unwrap(v);
    case 7:
      return (byte)IntValue.unwrap(v);
    case 8:
      return (byte)LongValue.unwrap(v);
    case 9:
      return IntegerFunction.toByte(IntegerValue.unwrap(v));
    case 10:
      return DecimalFunction.toByte(DecimalValue.unwrap(v));
    case 11:
      // Java narrows a float to int before byte, so 300.7 becomes 300 and then 44.
      return (byte)FloatValue.unwrap(v);
    case 12:
      return (byte)DoubleValue.unwrap(v);
    case 13:
      // Unsigned values above 127 wrap to negatives: an unsigned byte of 255 becomes -1.
      return (byte)UnsignedByte.unwrap(v);
    case 14:
      return (byte)UnsignedShort.unwrap(v);
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "byte"));
    }
  }

  public static BigDecimal getDecimal(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      return DecimalFunction.fromByte(ByteValue.unwrap(v));
    case 6:
      return DecimalFunction.fromShort(ShortValue.unwrap(v));
    case 7:
      return DecimalFunction.fromInt(IntValue.unwrap(v));
    case 8:
      return DecimalFunction.fromLong(LongValue.unwrap(v));
    case 9:
      // BigInteger reaches BigDecimal through its string form, parsed by SchemaFormat.toDecimal.
      return SchemaFormat.toDecimal(IntegerFunction.toString(IntegerValue.unwrap(v)));
    case 10:
      return DecimalValue.unwrap(v);
    case 11:
      return DecimalFunction.fromFloat(FloatValue.unwrap(v));
    case 12:
      return DecimalFunction.fromDouble(DoubleValue.unwrap(v));
    case 13:
      // Unsigned types are widened to int first, so they stay non-negative in the result: 255
      // stays 255.
      return DecimalFunction.fromInt(UnsignedByte.unwrap(v));
    case 14:
      return DecimalFunction.fromInt(UnsignedShort.unwrap(v));
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "decimal"));
    }
  }

  public static double getDouble(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      // Widening from byte, short and int to double is exact.
      return ByteValue.unwrap(v);
    case 6:
      return ShortValue.unwrap(v);
    case 7:
      return IntValue.unwrap(v);
    case 8:
      // Java rounds longs beyond 2^53 to the nearest double: 9007199254740993 becomes
      // 9007199254740992.
      return LongValue.unwrap(v);
    case 9:
      return IntegerFunction.toDouble(IntegerValue.unwrap(v));
    case 10:
      return DecimalFunction.toDouble(DecimalValue.unwrap(v));
    case 11:
      return FloatValue.unwrap(v);
    case 12:
      return DoubleValue.unwrap(v);
    case 13:
      return UnsignedByte.unwrap(v);
    case 14:
      return UnsignedShort.unwrap(v);
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "double"));
    }
  }

  public static float getFloat(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      return ByteValue.unwrap(v);
    case 6:
      return ShortValue.unwrap(v);
    case 7:
      // int and long to float round beyond 2^24: 16777217 becomes 16777216.
      return IntValue.unwrap(v);
    case 8:
      return LongValue.unwrap(v);
    case 9:
      return IntegerFunction.toFloat(IntegerValue.unwrap(v));
    case 10:
      return DecimalFunction.toFloat(DecimalValue.unwrap(v));
    case 11:
      return FloatValue.unwrap(v);
    case 12:
      // Java rounds double to float, and values beyond float's range become infinity.
      return (float)DoubleValue.unwrap(v);
    case 13:
      return UnsignedByte.unwrap(v);
    case 14:
      return UnsignedShort.unwrap(v);
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "float"));
    }
  }

  public static int getInt(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      return ByteValue.unwrap(v);
    case 6:
      return ShortValue.unwrap(v);
    case 7:
      return IntValue.unwrap(v);
    case 8:
      // A long cast to int keeps the low 32 bits: 4294967297 becomes 1.
      return (int)LongValue.unwrap(v);
    case 9:
      return IntegerFunction.toInt(IntegerValue.unwrap(v));
    case 10:
      return DecimalFunction.toInt(DecimalValue.unwrap(v));
    case 11:
      // Java truncates float to int toward zero and saturates: 3.9 becomes 3, -3.9 becomes -3,
      // 1e10 becomes Integer.MAX_VALUE, and NaN becomes 0.
      return (int)FloatValue.unwrap(v);
    case 12:
      return (int)DoubleValue.unwrap(v);
    case 13:
      return UnsignedByte.unwrap(v);
    case 14:
      return UnsignedShort.unwrap(v);
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "int"));
    }
  }

  public static BigInteger getInteger(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      return IntegerFunction.fromByte(ByteValue.unwrap(v));
    case 6:
      return IntegerFunction.fromShort(ShortValue.unwrap(v));
    case 7:
      return IntegerFunction.fromInt(IntValue.unwrap(v));
    case 8:
      return IntegerFunction.fromLong(LongValue.unwrap(v));
    case 9:
      return IntegerValue.unwrap(v);
    case 10:
      // BigDecimal reaches BigInteger through its string form, parsed by SchemaFormat.toInteger,
      // so that parser decides how a fractional part is handled.
      return SchemaFormat.toInteger(DecimalFunction.toString(DecimalValue.unwrap(v)));
    case 11:
      return IntegerFunction.fromFloat(FloatValue.unwrap(v));
    case 12:
      return IntegerFunction.fromDouble(DoubleValue.unwrap(v));
    case 13:
      return IntegerFunction.fromInt(UnsignedByte.unwrap(v));
    case 14:
      return IntegerFunction.fromInt(UnsignedShort.unwrap(v));
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "integer"));
    }
  }

  public static long getLong(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      return ByteValue.unwrap(v);
    case 6:
      return ShortValue.unwrap(v);
    case 7:
      return IntValue.unwrap(v);
    case 8:
      return LongValue.unwrap(v);
    case 9:
      return IntegerFunction.toLong(IntegerValue.unwrap(v));
    case 10:
      return DecimalFunction.toLong(DecimalValue.unwrap(v));
    case 11:
      // The same truncation toward zero applies from float and double to long.
      return (long)FloatValue.unwrap(v);
    case 12:
      return (long)DoubleValue.unwrap(v);
    case 13:
      return UnsignedByte.unwrap(v);
    case 14:
      return UnsignedShort.unwrap(v);
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "long"));
    }
  }

  public static short getShort(DataValue v) {
    v = notNull(v);
    switch (v.getDataType().getCode()) {
    case 5:
      return (short)ByteValue.unwrap(v);
    case 6:
      return ShortValue.unwrap(v);
    case 7:
      // A short cast keeps the low 16 bits: an int of 70000 becomes 4464.
      return (short)IntValue.unwrap(v);
    case 8:
      return (short)LongValue.unwrap(v);
    case 9:
      return IntegerFunction.toShort(IntegerValue.unwrap(v));
    case 10:
      return DecimalFunction.toShort(DecimalValue.unwrap(v));
    case 11:
      return (short)FloatValue.unwrap(v);
    case 12:
      return (short)DoubleValue.unwrap(v);
    case 13:
      // An unsigned short of 65535 becomes -1 after the short cast.
      return (short)UnsignedByte.unwrap(v);
    case 14:
      return (short)UnsignedShort.unwrap(v);
    default:
      throw DataQueryException.withCause(CastException.cannotCast(v, "short"));
    }
  }

  /**
   * Produces a new DataValue holding the negated number, with the result type chosen per source
   * type.
   */
  static DataValue negate(DataValue v) {
    v = notNull(v);
    DataType t = v.getDataType();
    switch (t.getCode()) {
    case 5:
      // Byte, short and both unsigned sources are returned as IntValue, since Java's unary minus
      // yields int: negating the byte -128 gives IntValue 128 instead of wrapping back to -128.
      return IntValue.of(-ByteValue.unwrap(v));
    case 6:
      return IntValue.of(-ShortValue.unwrap(v));
    case 7:
      // int and long negation stay in their own type, and Java wraps at the limit, so negating
      // Integer.MIN_VALUE yields Integer.MIN_VALUE.
      return IntValue.of(-IntValue.unwrap(v));
    case 8:
      return LongValue.of(-LongValue.unwrap(v));
    case 9:
      // Arbitrary-precision values are negated by IntegerOperator and DecimalOperator and keep
      // their type.
      return IntegerValue.of(IntegerOperator.negate(IntegerValue.unwrap(v)));
    case 10:
      return DecimalValue.of(DecimalOperator.negate(DecimalValue.unwrap(v)));
    case 11:
      return FloatValue.of(-FloatValue.unwrap(v));
    case 12:
      return DoubleValue.of(-DoubleValue.unwrap(v));
    case 13:
      return IntValue.of(-UnsignedByte.unwrap(v));
    case 14:
      return IntValue.of(-UnsignedShort.unwrap(v));
    default:
      // The message names the DataType through its string form.
      throw DataQueryException.withMessage(CharBuffer.join2("Cannot negate ", ObjectFunction.toString(t)));
    }
  }

  /**
   * This shared guard gives every method one error message for a null number.
   */
  static DataValue notNull(DataValue v) {
    if (v == null) {
      throw DataQueryException.withMessage("Unexpected null number value.");
    }
    return v;
  }

}
