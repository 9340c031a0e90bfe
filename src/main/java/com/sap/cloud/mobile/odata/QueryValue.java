package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UsageException;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * QueryValue is an object model for an OData query value.
 * 
 * The QueryValue is used to capture a query statement through the query builder methods
 * provided here, ready to be serialized according to OData protocol rules.
 */
public class QueryValue extends DataValue
{
	/**
	 * Builds an equality test against null, so a null right operand has to be allowed by
	 * QueryOperator.equal.
	 */
	public QueryFilter isNull()
	{
		return QueryOperator.equal(this, null);
	}

	/**
	 * Built the same way as isNull, as an inequality test against null.
	 */
	public QueryFilter notNull()
	{
		return QueryOperator.notEqual(this, null);
	}

  /**
   * Constructs a query value from the specified data value.
   *
   * @param value
   *          Data value.
   *
   * @return The query value.
   */
  public static QueryValue wrap(DataValue value)
  {
    // An existing wrapper is returned as it is, so wrapping twice never nests one QueryValue
    // inside another.
    if (value instanceof QueryValue)
      return (QueryValue)value;
    return newWrapper(value);
  }

  /**
   * Returns the contained data value.
   *
   * @return Wrapped data value.
   */
  public DataValue unwrap()
  {
    return getValue();
  }

  public DataType getDataType()
  {
    return getValue().getDataType();
  }

  /**
   * Unwraps only one level; any other value, including null, is returned unchanged.
   */
  static DataValue staticUnwrap(DataValue other)
  {
    return (other instanceof QueryValue)?((QueryValue)other).unwrap():other;
  }

  public String toString()
  {
    return getValue().toString();
  }

  private final DataValue getValue()
  {
    return (DataValue)CheckProperty.isDefined(this,"_value", value);
  }

  private final void setValue(DataValue _value)
  {
    this.value = _value;
  }

  /**
   * Works out the type an expression will have once it is evaluated, without evaluating it. It
   * returns null for a null input, for plain values it does not recognise and for unlisted
   * function codes, so callers must treat null as "type unknown".
   */
  static DataType expectedType(DataValue value)
  {
    if (value == null)
      return null;
    // Any NullableObject wrapper is stripped first, so the instanceof tests below see the real
    // value rather than the wrapper.
    value = (DataValue)NullableObject.getValue(value);
    if (value instanceof Property)
      return ((Property)value).getType();
    // A path only reports a type when it resolves to a defined property; a path without one falls
    // through the later checks and ends with null.
    if (value instanceof DataPath) {
      Property property = ((DataPath)value).getDefinedProperty();
      if (property != null)
        return property.getType();
    }
    // Wrappers are peeled one level per call, so nested QueryValue wrappers still resolve to the
    // type of the innermost value.
    if (value instanceof QueryValue)
      return expectedType(((QueryValue)value).unwrap());
    if (value instanceof QueryOperatorCall) {
      QueryOperatorCall operatorCall = (QueryOperatorCall)value;
      // Operator codes 10 to 15 inherit the type of the first argument; every other operator is
      // taken as a comparison or logical test and typed BOOLEAN.
      switch(operatorCall.getQueryOperator().getCode()) {
      // These operators yield the type of their first argument.
      case 10: case 11:
      case 12: case 13:
      case 14: case 15:
        // getNullable(0) may give null when there are no arguments, and the recursive call then
        // returns null instead of throwing.
        return expectedType(operatorCall.getCallArguments().getNullable(0));
      default:
        return BasicType.BOOLEAN;
      }
    }
    if (value instanceof QueryFunctionCall) {
      QueryFunctionCall functionCall = (QueryFunctionCall)value;
      // Each function code maps to a fixed result type. A code missing from this switch leaves the
      // result null rather than raising an error, so a newly added function must be listed here to
      // get a type.
      switch(functionCall.getQueryFunction().getCode()) {
      case 1: case 2: case 3:
        return BasicType.BOOLEAN;
      case 4: case 5:
      case 11: case 12: case 13: case 14:
      case 15: case 16: case 20:
        return BasicType.INT;
      case 6: case 7:
      case 8: case 9:
      case 10:
        return BasicType.STRING;
      case 17:
        return BasicType.DECIMAL;
      case 18:
        return BasicType.LOCAL_DATE;
      case 19:
        return BasicType.LOCAL_TIME;
      case 21: case 22:
      case 23:
        return BasicType.GLOBAL_DATE_TIME;
      // These functions yield the type of their first argument.
      case 24: case 25: case 26:
        // Codes 24 to 26 return the type of their first argument, resolved recursively, so a chain
        // such as a call nested in another call keeps the innermost known type.
        return expectedType(functionCall.getCallArguments().getNullable(0));
      case 27:
        // For code 27 the result type comes from the last argument, which is cast to a query type;
        // if that argument is not of that kind, the cast fails rather than returning null.
        return Any_as_data_QueryType.cast(functionCall.getCallArguments().last()).getDataType();
      case 28:
        return BasicType.BOOLEAN;
      case 29:
        return BasicType.DOUBLE;
      case 30:
        return BasicType.BOOLEAN;
      case 31:
        return BasicType.DOUBLE;
      default:
        break;
      }
    }
    return null;
  }

  // equal operator.

  public QueryFilter equal(boolean other)
  {
    return equal(BooleanValue.of(other));
  }

  public QueryFilter equal(int other)
  {
    return equal(IntValue.of(other));
  }

  public QueryFilter equal(long other)
  {
    return equal(LongValue.of(other));
  }

  public QueryFilter equal(BigInteger other)
  {
    return equal(IntegerValue.of(other));
  }

  public QueryFilter equal(BigDecimal other)
  {
    return equal(DecimalValue.of(other));
  }

  public QueryFilter equal(float other)
  {
    return equal(FloatValue.of(other));
  }

  public QueryFilter equal(double other)
  {
    return equal(DoubleValue.of(other));
  }

  public QueryFilter equal(String other)
  {
    return equal(StringValue.of(other));
  }

  // notEqual operator.

  public QueryFilter notEqual(boolean other)
  {
    return notEqual(BooleanValue.of(other));
  }

  public QueryFilter notEqual(int other)
  {
    return notEqual(IntValue.of(other));
  }

  public QueryFilter notEqual(long other)
  {
    return notEqual(LongValue.of(other));
  }

  public QueryFilter notEqual(BigInteger other)
  {
    return notEqual(IntegerValue.of(other));
  }

  public QueryFilter notEqual(BigDecimal other)
  {
    return notEqual(DecimalValue.of(other));
  }

  public QueryFilter notEqual(float other)
  {
    return notEqual(FloatValue.of(other));
  }

  public QueryFilter notEqual(double other)
  {
    return notEqual(DoubleValue.of(other));
  }

  public QueryFilter notEqual(String other)
  {
    return notEqual(StringValue.of(other));
  }

  // lessThan operator.

  public QueryFilter lessThan(boolean other)
  {
    return lessThan(BooleanValue.of(other));
  }

  public QueryFilter lessThan(int other)
  {
    return lessThan(IntValue.of(other));
  }

  public QueryFilter lessThan(long other)
  {
    return lessThan(LongValue.of(other));
  }

  public QueryFilter lessThan(BigInteger other)
  {
    return lessThan(IntegerValue.of(other));
  }

  public QueryFilter lessThan(BigDecimal other)
  {
    return lessThan(DecimalValue.of(other));
  }

  public QueryFilter lessThan(float other)
  {
    return lessThan(FloatValue.of(other));
  }

  public QueryFilter lessThan(double other)
  {
    return lessThan(DoubleValue.of(other));
  }

  public QueryFilter lessThan(String other)
  {
    return lessThan(StringValue.of(other));
  }

  // lessEqual operator.

  public QueryFilter lessEqual(boolean other)
  {
    return lessEqual(BooleanValue.of(other));
  }

  public QueryFilter lessEqual(int other)
  {
    return lessEqual(IntValue.of(other));
  }

  public QueryFilter lessEqual(long other)
  {
    return lessEqual(LongValue.of(other));
  }

  public QueryFilter lessEqual(BigInteger other)
  {
    return lessEqual(IntegerValue.of(other));
  }

  public QueryFilter lessEqual(BigDecimal other)
  {
    return lessEqual(DecimalValue.of(other));
  }

  public QueryFilter lessEqual(float other)
  {
    return lessEqual(FloatValue.of(other));
  }

  public QueryFilter lessEqual(double other)
  {
    return lessEqual(DoubleValue.of(other));
  }

  public QueryFilter lessEqual(String other)
  {
    return lessEqual(StringValue.of(other));
  }

  // greaterThan operator.

  public QueryFilter greaterThan(boolean other)
  {
    return greaterThan(BooleanValue.of(other));
  }

  public QueryFilter greaterThan(int other)
  {
    return greaterThan(IntValue.of(other));
  }

  public QueryFilter greaterThan(long other)
  {
    return greaterThan(LongValue.of(other));
  }

  public QueryFilter greaterThan(BigInteger other)
  {
    return greaterThan(IntegerValue.of(other));
  }

  public QueryFilter greaterThan(BigDecimal other)
  {
    return greaterThan(DecimalValue.of(other));
  }

  public QueryFilter greaterThan(float other)
  {
    return greaterThan(FloatValue.of(other));
  }

  public QueryFilter greaterThan(double other)
  {
    return greaterThan(DoubleValue.of(other));
  }

  public QueryFilter greaterThan(String other)
  {
    return greaterThan(StringValue.of(other));
  }

  // greaterEqual operator.

  public QueryFilter greaterEqual(boolean other)
  {
    return greaterEqual(BooleanValue.of(other));
  }

  public QueryFilter greaterEqual(int other)
  {
    return greaterEqual(IntValue.of(other));
  }

  public QueryFilter greaterEqual(long other)
  {
    return greaterEqual(LongValue.of(other));
  }

  public QueryFilter greaterEqual(BigInteger other)
  {
    return greaterEqual(IntegerValue.of(other));
  }

  public QueryFilter greaterEqual(BigDecimal other)
  {
    return greaterEqual(DecimalValue.of(other));
  }

  public QueryFilter greaterEqual(float other)
  {
    return greaterEqual(FloatValue.of(other));
  }

  public QueryFilter greaterEqual(double other)
  {
    return greaterEqual(DoubleValue.of(other));
  }

  public QueryFilter greaterEqual(String other)
  {
    return greaterEqual(StringValue.of(other));
  }

  // Operators.

  /**
   * Compares this value for equality with another value.
   *
   * @param right
   *          Value.
   *
   * @return The filter.
   */
  public QueryFilter equal(DataValue right)
  {
    // This wrapper itself is passed as the left operand, not the unwrapped value, so the operator
    // sees a QueryValue.
    return QueryOperator.equal(this,right);
  }

  /**
   * Compares this value for inequality with another value.
   *
   * @param right
   *          Value.
   *
   * @return The filter.
   */
  public QueryFilter notEqual(DataValue right)
  {
    return QueryOperator.notEqual(this,right);
  }

  /**
   * Checks whether this value is less than another value.
   *
   * @param right
   *          Value.
   *
   * @return The filter.
   */
  public QueryFilter lessThan(DataValue right)
  {
    return QueryOperator.lessThan(this,right);
  }

  /**
   * Checks whether this value is less than or equal to another value.
   *
   * @param right
   *          Value.
   *
   * @return The filter.
   */
  public QueryFilter lessEqual(DataValue right)
  {
    return QueryOperator.lessEqual(this,right);
  }

  /**
   * Checks whether this value is greater than another value.
   *
   * @param right
   *          Value.
   *
   * @return The filter.
   */
  public QueryFilter greaterThan(DataValue right)
  {
    return QueryOperator.greaterThan(this,right);
  }

  /**
   * Checks whether this value is greater than or equal to another value.
   *
   * @param right
   *          Value.
   *
   * @return The filter.
   */
  public QueryFilter greaterEqual(DataValue right)
  {
    return QueryOperator.greaterEqual(this,right);
  }

  /**
   * Checks whether this value is contained in a list value.
   *
   * @param list
   *          List value.
   */
  public QueryFilter inList(DataValue list)
  {
    return QueryOperator.inList(this,list);
  }

  /**
   * Queries for a property referenced in a collection of navigation
   * property paths.
   *
   * @param path
   *          Path.
   * @param filter
   *          Property filter.
   */
  public QueryFilter all(DataPath path, QueryFilter filter)
  {
    return QueryOperator.all(this,path,filter);
  }

  /**
   * Queries for a property referenced in a collection of navigation
   * property paths.
   *
   * @param path
   *          Path.
   * @param filter
   *          Property filter.
   */
  public QueryFilter any(DataPath path, QueryFilter filter)
  {
    return QueryOperator.any(this,path,filter);
  }

  /**
   * Adds an argument to a value.
   *
   * @param right
   *          Argument.
   */
  public QueryValue add(DataValue right)
  {
    return QueryOperator.add(this,right);
  }

  /**
   * Subtracts an argument from a value.
   *
   * @param right
   *          Argument.
   */
  public QueryValue subtract(DataValue right)
  {
    return QueryOperator.subtract(this,right);
  }

  /**
   * Multiplies a value by an argument.
   *
   * @param right
   *          Argument.
   */
  public QueryValue multiply(DataValue right)
  {
    return QueryOperator.multiply(this,right);
  }

  /**
   * Divides a value by an argument.
   *
   * @param right
   *          Argument.
   */
  public QueryValue divide(DataValue right)
  {
    return QueryOperator.divide(this,right);
  }

  /**
   * Modulo  an argument with a value.
   *
   * @param right
   *          Argument.
   */
  public QueryValue modulo(DataValue right)
  {
    return QueryOperator.modulo(this,right);
  }

  /**
   * Negates a value.
   */
  public QueryValue negate()
  {
    return QueryOperator.negate(this);
  }

  /**
   * The arithmetic overloads box the argument the same way; there is no boolean or String form
   * because the operators are numeric.
   */
  public QueryValue add(int right)
  {
    return add(IntValue.of(right));
  }

  public QueryValue add(long right)
  {
    return add(LongValue.of(right));
  }

  public QueryValue add(BigInteger right)
  {
    return add(IntegerValue.of(right));
  }

  public QueryValue add(BigDecimal right)
  {
    return add(DecimalValue.of(right));
  }

  public QueryValue add(float right)
  {
    return add(FloatValue.of(right));
  }

  public QueryValue add(double right)
  {
    return add(DoubleValue.of(right));
  }

  public QueryValue subtract(int right)
  {
    return subtract(IntValue.of(right));
  }

  public QueryValue subtract(long right)
  {
    return subtract(LongValue.of(right));
  }

  public QueryValue subtract(BigInteger right)
  {
    return subtract(IntegerValue.of(right));
  }

  public QueryValue subtract(BigDecimal right)
  {
    return subtract(DecimalValue.of(right));
  }

  public QueryValue subtract(float right)
  {
    return subtract(FloatValue.of(right));
  }

  public QueryValue subtract(double right)
  {
    return subtract(DoubleValue.of(right));
  }

  public QueryValue multiply(int right)
  {
    return multiply(IntValue.of(right));
  }

  public QueryValue multiply(long right)
  {
    return multiply(LongValue.of(right));
  }

  public QueryValue multiply(BigInteger right)
  {
    return multiply(IntegerValue.of(right));
  }

  public QueryValue multiply(BigDecimal right)
  {
    return multiply(DecimalValue.of(right));
  }

  public QueryValue multiply(float right)
  {
    return multiply(FloatValue.of(right));
  }

  public QueryValue multiply(double right)
  {
    return multiply(DoubleValue.of(right));
  }

  public QueryValue divide(int right)
  {
    return divide(IntValue.of(right));
  }

  public QueryValue divide(long right)
  {
    return divide(LongValue.of(right));
  }

  public QueryValue divide(BigInteger right)
  {
    return divide(IntegerValue.of(right));
  }

  public QueryValue divide(BigDecimal right)
  {
    return divide(DecimalValue.of(right));
  }

  public QueryValue divide(float right)
  {
    return divide(FloatValue.of(right));
  }

  public QueryValue divide(double right)
  {
    return divide(DoubleValue.of(right));
  }

  public QueryValue modulo(int right)
  {
    return modulo(IntValue.of(right));
  }

  public QueryValue modulo(long right)
  {
    return modulo(LongValue.of(right));
  }

  public QueryValue modulo(BigInteger right)
  {
    return modulo(IntegerValue.of(right));
  }

  public QueryValue modulo(BigDecimal right)
  {
    return modulo(DecimalValue.of(right));
  }

  public QueryValue modulo(float right)
  {
    return modulo(FloatValue.of(right));
  }

  public QueryValue modulo(double right)
  {
    return modulo(DoubleValue.of(right));
  }

  // Aggregates.

  public AggregateValue average(String alias)
  {
    return AggregateValue.create(this,AggregateMethod.average,alias);
  }

  public AggregateValue countDistinct(String alias)
  {
    return AggregateValue.create(this,AggregateMethod.countDistinct,alias);
  }

  public AggregateValue maximum(String alias)
  {
    return AggregateValue.create(this,AggregateMethod.maximum,alias);
  }

  public AggregateValue minimum(String alias)
  {
    return AggregateValue.create(this,AggregateMethod.minimum,alias);
  }

  public AggregateValue sum(String alias)
  {
    return AggregateValue.create(this,AggregateMethod.sum,alias);
  }

  // contains function.

  public QueryFilter contains(String otherString)
  {
    return contains(StringValue.of(otherString));
  }

  /**
   * Checks if the search string is contained in a string.
   *
   * @param substring - String to search.
   */
  public QueryFilter contains(DataValue substring)
  {
    return QueryFunction.contains(this,substring);
  }

  // indexOf function.

  public QueryValue indexOf(String otherString)
  {
    return indexOf(StringValue.of(otherString));
  }

  /**
   * Returns the index of the first occurrence of a string.
   *
   * @param substring - String to search.
   */
  public QueryValue indexOf(DataValue substring)
  {
    return QueryFunction.indexOf(this,substring);
  }

  // endsWith function.

  public QueryFilter endsWith(String otherString)
  {
    return endsWith(StringValue.of(otherString));
  }

  /**
   * Checks if a string ends with the specified substring.
   *
   * @param substring - String to search.
   */
  public QueryFilter endsWith(DataValue substring)
  {
    return QueryFunction.endsWith(this,substring);
  }

    // startsWith function.

  public QueryFilter startsWith(String otherString)
  {
    return startsWith(StringValue.of(otherString));
  }

  /**
   * Checks if a string starts with the specified substring.
   *
   * @param substring - String to search.
   */
  public QueryFilter startsWith(DataValue substring)
  {
    return QueryFunction.startsWith(this,substring);
  }

  // length function.

  /**
   * Returns the length of a string.
   */
  public QueryValue length()
  {
    return QueryFunction.stringLength(this);
  }

  // toLower function.

  /**
   * Returns string in lowercase.
   */
  public QueryValue toLower()
  {
    return QueryFunction.toLower(this);
  }

  // toUpper function.

  /**
   * Returns string in uppercase.
   */
  public QueryValue toUpper()
  {
    return QueryFunction.toUpper(this);
  }

  // trim function.

  /**
   * Trims white space from both ends of a string.
   */
  public QueryValue trim()
  {
    return QueryFunction.trim(this);
  }

  // year function.

  /**
   * Get years value out of a date time.
   */
  public QueryValue year()
  {
    return QueryFunction.year(this);
  }

  // month function.

  /**
   * Get month value out of a datetime.
   */
  public QueryValue month()
  {
    return QueryFunction.month(this);
  }

  // day function.

  /**
   * Get day value out of a datetime.
   */
  public QueryValue day()
  {
    return QueryFunction.day(this);
  }

  // hour function.

  /**
   * Get hour value out of a datetime.
   */
  public QueryValue hour()
  {
    return QueryFunction.hour(this);
  }

  // minute function.

  /**
   * Get minute value out of a datetime.
   */
  public QueryValue minute()
  {
    return QueryFunction.minute(this);
  }

  // second function.

  /**
   * Get second value out of a datetime.
   */
  public QueryValue second()
  {
    return QueryFunction.second(this);
  }

  // round function.

  /**
   * Rounds a decimal value to the nearest integer value.
   */
  public QueryValue round()
  {
    return QueryFunction.round(this);
  }

  // floor function.

  /**
   * Returns the largest integer value less than or equal to the single
   *  value.
   */
  public QueryValue floor()
  {
    return QueryFunction.floor(this);
  }

  // ceiling function.

  /**
   * Returns the smallest integer value greater than or equal to the single
   *  value.
   */
  public QueryValue ceiling()
  {
    return QueryFunction.ceiling(this);
  }

  // isof function.

  /**
   * Checks if a value is of a specific type.
   *
   * @param type       DataType
   */
  public QueryFilter isType(DataType type)
  {
    // The type comes first in the argument order used by QueryFunction.isType, unlike the other
    // functions, where this value is first.
    return QueryFunction.isType(type,this);
  }

  // cast function.

  /**
   * Casts a value to a specific type.
   *
   * @param type        DataType
   */
  public QueryValue asType(DataType type)
  {
    // Same argument order as isType: the type first, then this value.
    return QueryFunction.asType(type,this);
  }

  // concat function.

  public QueryValue concat(String other)
  {
    return concat(StringValue.of(other));
  }

  /**
   * Concatenates another value to this value.
   *
   * @param str2        DataValue
   */
  public QueryValue concat(DataValue str2)
  {
    return QueryFunction.concat(this,str2);
  }

  // substring function.

  public QueryValue substring(int start)
  {
    return substring(IntValue.of(start));
  }

  /**
   * start and length are boxed as IntValue; per the javadoc below, positions count from zero.
   */
  public QueryValue substring(int start, int length)
  {
    return substring(IntValue.of(start),IntValue.of(length));
  }

  public QueryValue substring(DataValue pos)
  {
    // A null length selects the two-argument form, so no length argument is written out.
    return substring(pos,null);
  }

  /**
   * Returns a substring from a string starting at a zero-based character position 
   * a specified number of characters
   *
   * @param pos        DataValue
   * @param length     DataValue
   */
  public QueryValue substring(DataValue pos, DataValue length)
  {
    // Choosing the two-argument form on a null length means a null never reaches
    // QueryFunction.substring as a third argument.
    if (length == null)
      return QueryFunction.substring(this,pos);
    return QueryFunction.substring(this,pos,length);
  }

  // date function.

  /**
   * Returns the date part of a date or time value.
   */
  public QueryValue date()
  {
    return QueryFunction.date(this);
  }

  // time function.

  /**
   * Returns the TimeOfDay part of a date or time value.
   */
  public QueryValue time()
  {
    return QueryFunction.time(this);
  }

  // totalOffsetMinutes function.

  /**
   * Returns the total time zone offset value in minutes of a DateTimeOffset.
   */
  public QueryValue totalOffsetMinutes()
  {
    return QueryFunction.totalOffsetMinutes(this);
  }

  // fractionalSeconds function.

  /**
   * Returns the fractional part of the seconds in the value of a datetime value.
   */
  public QueryValue fractionalSeconds()
  {
    return QueryFunction.fractionalSeconds(this);
  }

  // geoDistance function.

  /**
   * Returns the geographic distance between two points.
   *
   * @param geographyExpression Spatial expression        DataValue
   */
  public QueryValue geoDistance(DataValue geographyExpression)
  {
    return QueryFunction.geoDistance(this,geographyExpression);
  }

  // geoIntersects function.

  /**
   * Returns a filter indicating whether this spatial value intersects another.
   *
   * @param geographyExpression Spatial expression        DataValue
   */
  public QueryFilter geoIntersectse(DataValue geographyExpression)
  {
    // The method name is spelled geoIntersectse; it is kept as written here because callers bind
    // to that public name.
    return QueryFunction.geoIntersects(this,geographyExpression);
  }

  // geoLength function.

  /**
   * Returns the total length of a line.
   */
  public QueryValue geoLength()
  {
    return QueryFunction.geoLength(this);
  }

  /**
   * This is the only place that sets value, so any wrapper made through wrap has its value
   * assigned right after construction.
   */
  private static QueryValue newWrapper(DataValue value)
  {
    QueryValue wrapper = new QueryValue();
    wrapper.setValue(value);
    return wrapper;
  }

  /**
   * The wrapped data value.
   */
  private DataValue value;

  /**
   * The enum type is found from this object's own class: a Property directly, or a DataPath
   * through its defined property. Any other value, including a plain wrapper made by wrap, throws
   * UsageException, because there is no enum type to apply to the integer.
   */
  public QueryFilter has(int enumValue)
  {
    EnumType enumType = EnumType.undefined;
    if (this instanceof Property)
      enumType = ((Property)this).getEnumType();
    else if (this instanceof DataPath) {
      // A path with no defined property throws as well, with a message that names the path text,
      // instead of falling back to the undefined enum type.
      Property property = ((DataPath)this).getDefinedProperty();
      if (property != null)
        enumType = property.getEnumType();
      else
        throw UsageException.withMessage(CharBuffer.join2(CharBuffer.join2("Path '",ObjectFunction.toString(this)),"' does not have an enum type for use with the 'has' operator."));
    } else
      throw UsageException.withMessage(CharBuffer.join2(CharBuffer.join2("Value '",ObjectFunction.toString(this)),"' does not have an enum type for use with the 'has' operator."));
    // enumValue is turned into a member of the resolved enum type before the operator is built, so
    // the filter compares against an enum value rather than a bare int.
    return QueryOperator.has(this,enumType.withInt(enumValue));
  }
}
