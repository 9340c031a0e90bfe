package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;

public class QueryOperator
{
  private static final int MAX_CODE = 19;

  private static QueryOperatorList myList = new QueryOperatorList(MAX_CODE + 1);

  public static final QueryOperatorMap operatorMap;

  private static QueryOperatorList operatorList;

  private int arity_ = 0;
  private int code_ = 0;
  private String name_ = "";
  private int priority_ = 0;

  public static QueryValue add(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(11), args));
  }

  public static QueryFilter all(DataValue entitySet, DataPath path, QueryFilter predicate) {
    DataValueList args = new DataValueList().addThis(entitySet).addThis(Any_as_data_DataValue.cast(path)).addThis(Any_as_data_DataValue.cast(predicate));
    return QueryFilter.from(new QueryOperatorCall(forCode(17), args));
  }

  public static QueryFilter and(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(7), args));
  }

  public static QueryFilter any(DataValue entitySet, DataPath path, QueryFilter predicate) {
    DataValueList args = new DataValueList().addThis(entitySet).addThis(Any_as_data_DataValue.cast(path)).addThis(Any_as_data_DataValue.cast(predicate));
    return QueryFilter.from(new QueryOperatorCall(forCode(16), args));
  }

  public static QueryValue divide(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(14), args));
  }

  /**
   * equal constructs an equality comparison filter for the given operands.
   * Either operand may be null.
   */
  public static QueryFilter equal(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addNullable(left).addNullable(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(1), args));
  }

  public static QueryOperator forCode(int code) {
    QueryOperator result = ((code >= 1) && (code <= MAX_CODE)) ? operatorList.get(code) : null;
    if (result == null) {
      throw UndefinedException.withMessage(CharBuffer.join2("Unknown query operator code: ", IntFunction.toString(code)));
    }
    return result;
  }

  public static QueryOperator forName(String name) {
    QueryOperator result = operatorMap.get(name);
    if (result == null) {
      throw DataQueryException.withMessage(CharBuffer.join2("Unknown query operator name: ", name));
    }
    return result;
  }

  public final int getArity() {
    return arity_;
  }

  public final int getCode() {
    return code_;
  }

  public final String getName() {
    return name_;
  }

  public final int getPriority() {
    return priority_;
  }

  public static QueryFilter greaterEqual(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(4), args));
  }

  public static QueryFilter greaterThan(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(3), args));
  }

  public static QueryFilter has(DataValue left, EnumValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(Any_as_data_DataValue.cast(right));
    return QueryFilter.from(new QueryOperatorCall(forCode(18), args));
  }

  public static QueryFilter inList(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.IN_LIST), args));
  }

  private static QueryOperatorList initList(QueryOperatorList myList_, QueryOperatorMap map) {
    Ignore.valueOf_any(map);
    return myList_;
  }

  private static QueryOperatorMap initMap(QueryOperatorList myList_) {
    for (int i = 0; i <= MAX_CODE; i += 1) {
      myList_.getUntypedList().add(null);
    }
    QueryOperatorMap map = new QueryOperatorMap();
    set(myList_, map, 10, "-", 1, 3);
    set(myList_, map, 9, "not", 1, 3);
    set(myList_, map, 13, "mul", 2, 4);
    set(myList_, map, 14, "div", 2, 4);
    set(myList_, map, 15, "mod", 2, 4);
    set(myList_, map, 11, "add", 2, 5);
    set(myList_, map, 12, "sub", 2, 5);
    set(myList_, map, 5, "lt", 2, 6);
    set(myList_, map, 6, "le", 2, 6);
    set(myList_, map, 3, "gt", 2, 6);
    set(myList_, map, 4, "ge", 2, 6);
    set(myList_, map, 1, "eq", 2, 6);
    set(myList_, map, 2, "ne", 2, 6);
    set(myList_, map, QueryOperatorCode.IN_LIST, "in", 2, 6);
    set(myList_, map, 18, "has", 2, 6);
    set(myList_, map, 7, "and", 2, 7);
    set(myList_, map, 8, "or", 2, 8);
    set(myList_, map, 16, "any", 3, 0);
    set(myList_, map, 17, "all", 3, 0);
    return map;
  }

  public static QueryFilter lessEqual(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(6), args));
  }

  public static QueryFilter lessThan(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(5), args));
  }

  public static QueryValue modulo(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(15), args));
  }

  public static QueryValue multiply(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(13), args));
  }

  public static QueryValue negate(DataValue v) {
    DataValueList args = new DataValueList().addThis(v);
    return QueryValue.wrap(new QueryOperatorCall(forCode(10), args));
  }

  public static QueryFilter not(DataValue v) {
    DataValueList args = new DataValueList().addThis(v);
    return QueryFilter.from(new QueryOperatorCall(forCode(9), args));
  }

  /**
   * notEqual constructs an inequality comparison filter for the given operands.
   * Either operand may be null.
   */
  public static QueryFilter notEqual(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addNullable(left).addNullable(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(2), args));
  }

  public static QueryFilter or(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(8), args));
  }

  private static void set(QueryOperatorList myList_, QueryOperatorMap map, int code, String name, int arity, int priority)
  {
    QueryOperator operator = newOperator(code, arity, priority, name);
    map.set(name, operator);
    myList_.set(code, operator);
  }

  public static QueryValue subtract(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(12), args));
  }

  @Override
  public String toString() {
    return CharBuffer.join3("operator '", getName(), "'");
  }

  private static QueryOperator newOperator(int code, int arity, int priority, String name) {
    QueryOperator result = new QueryOperator();
    result.code_ = code;
    result.arity_ = arity;
    result.priority_ = priority;
    result.name_ = name;
    return result;
  }

  static {
    QueryOperatorMap map = initMap(myList);
    operatorMap = map;
    QueryOperatorList list = initList(myList, map);
    operatorList = list;
  }

}
