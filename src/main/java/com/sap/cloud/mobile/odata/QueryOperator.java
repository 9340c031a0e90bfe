/*
 * Represents query operators as QueryOperator records carrying a code, a name, an arity and a
 * priority. Static factory methods pack their operands into a DataValueList and build a
 * QueryOperatorCall. Arithmetic results come back wrapped as QueryValue, and logical, comparison,
 * membership and lambda results as QueryFilter. The static initializer builds one operator per
 * call to set, 19 in all, storing each in a list indexed by code and a map keyed by name. forCode
 * and forName read those tables, so every factory depends on that initialization having run.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;

public class QueryOperator
{
  /**
   * forCode accepts codes from 1 to MAX_CODE, and the list gets MAX_CODE + 1 slots so that a code
   * can be used directly as its index.
   */
  private static final int MAX_CODE = 19;

  /**
   * This field is declared above the static block, so Java initializes it before initMap fills it.
   */
  private static QueryOperatorList myList = new QueryOperatorList(MAX_CODE + 1);

  /**
   * Assigned once in the static block from initMap's result and keyed by operator name such as
   * "eq".
   */
  public static final QueryOperatorMap operatorMap;

  private static QueryOperatorList operatorList;

  private int arity_ = 0;
  private int code_ = 0;
  private String name_ = "";
  private int priority_ = 0;

  public static QueryValue add(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    // Binary operands are added with addThis. Only equal and notEqual use addNullable.
    return QueryValue.wrap(new QueryOperatorCall(forCode(QueryOperatorCode.ADD), args));
  }

  public static QueryFilter all(DataValue entitySet, DataPath path, QueryFilter predicate) {
    // The collection, the lambda path and the predicate give the three arguments that match arity
    // 3 for any and all. The path and predicate are cast to DataValue so they fit the list.
    DataValueList args = new DataValueList().addThis(entitySet).addThis(Any_as_data_DataValue.cast(path)).addThis(Any_as_data_DataValue.cast(predicate));
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.ALL), args));
  }

  public static QueryFilter and(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.AND), args));
  }

  public static QueryFilter any(DataValue entitySet, DataPath path, QueryFilter predicate) {
    DataValueList args = new DataValueList().addThis(entitySet).addThis(Any_as_data_DataValue.cast(path)).addThis(Any_as_data_DataValue.cast(predicate));
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.ANY), args));
  }

  public static QueryValue divide(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(QueryOperatorCode.DIVIDE), args));
  }

  /**
   * equal constructs an equality comparison filter for the given operands.
   * Either operand may be null.
   */
  public static QueryFilter equal(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addNullable(left).addNullable(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.EQUAL), args));
  }

  public static QueryOperator forCode(int code) {
    // The range check keeps out-of-range codes away from the list. A slot left null in range is
    // also rejected, so forCode(0) and forCode(20) both throw UndefinedException.
    QueryOperator result = ((code >= 1) && (code <= MAX_CODE)) ? operatorList.get(code) : null;
    if (result == null) {
      throw UndefinedException.withMessage(CharBuffer.join2("Unknown query operator code: ", IntFunction.toString(code)));
    }
    return result;
  }

  public static QueryOperator forName(String name) {
    // Lookup uses the operator's query name, such as "add" or "eq". An unknown name throws
    // DataQueryException, not the UndefinedException that forCode throws.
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
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.GREATER_EQUAL), args));
  }

  public static QueryFilter greaterThan(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.GREATER_THAN), args));
  }

  public static QueryFilter has(DataValue left, EnumValue right) {
    // The enum operand is cast to DataValue so it can sit in the argument list.
    DataValueList args = new DataValueList().addThis(left).addThis(Any_as_data_DataValue.cast(right));
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.HAS), args));
  }

  public static QueryFilter inList(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.IN_LIST), args));
  }

  /**
   * Returns the list that initMap has already filled.
   */
  private static QueryOperatorList initList(QueryOperatorList myList_, QueryOperatorMap map) {
    Ignore.valueOf_any(map);
    return myList_;
  }

  private static QueryOperatorMap initMap(QueryOperatorList myList_) {
    // The loop pads MAX_CODE + 1 null slots, 20 in all, so set can write at each code's index. Any
    // code that no operator claims keeps null, which forCode treats as unknown.
    for (int i = 0; i <= MAX_CODE; i += 1) {
      myList_.getUntypedList().add(null);
    }
    // Each call below passes code, name, arity and priority. Arity is 1 for negate and not, 3 for
    // any and all, and 2 for the rest. Priority is 3 for the unary operators, 4 for mul, div and
    // mod, and 5 for add and sub. It is 6 for the comparisons with in and has, 7 for and, 8 for
    // or, and 0 for any and all.
    QueryOperatorMap map = new QueryOperatorMap();
    set(myList_, map, QueryOperatorCode.NEGATE, "-", 1, 3);
    set(myList_, map, QueryOperatorCode.NOT, "not", 1, 3);
    set(myList_, map, QueryOperatorCode.MULTIPLY, "mul", 2, 4);
    set(myList_, map, QueryOperatorCode.DIVIDE, "div", 2, 4);
    set(myList_, map, QueryOperatorCode.MODULO, "mod", 2, 4);
    set(myList_, map, QueryOperatorCode.ADD, "add", 2, 5);
    set(myList_, map, QueryOperatorCode.SUBTRACT, "sub", 2, 5);
    set(myList_, map, QueryOperatorCode.LESS_THAN, "lt", 2, 6);
    set(myList_, map, QueryOperatorCode.LESS_EQUAL, "le", 2, 6);
    set(myList_, map, QueryOperatorCode.GREATER_THAN, "gt", 2, 6);
    set(myList_, map, QueryOperatorCode.GREATER_EQUAL, "ge", 2, 6);
    set(myList_, map, QueryOperatorCode.EQUAL, "eq", 2, 6);
    set(myList_, map, QueryOperatorCode.NOT_EQUAL, "ne", 2, 6);
    set(myList_, map, QueryOperatorCode.IN_LIST, "in", 2, 6);
    set(myList_, map, QueryOperatorCode.HAS, "has", 2, 6);
    set(myList_, map, QueryOperatorCode.AND, "and", 2, 7);
    set(myList_, map, QueryOperatorCode.OR, "or", 2, 8);
    set(myList_, map, QueryOperatorCode.ANY, "any", 3, 0);
    set(myList_, map, QueryOperatorCode.ALL, "all", 3, 0);
    return map;
  }

  public static QueryFilter lessEqual(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.LESS_EQUAL), args));
  }

  public static QueryFilter lessThan(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.LESS_THAN), args));
  }

  public static QueryValue modulo(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(QueryOperatorCode.MODULO), args));
  }

  public static QueryValue multiply(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(QueryOperatorCode.MULTIPLY), args));
  }

  public static QueryValue negate(DataValue v) {
    DataValueList args = new DataValueList().addThis(v);
    // The single operand gives arity 1, as for not.
    return QueryValue.wrap(new QueryOperatorCall(forCode(QueryOperatorCode.NEGATE), args));
  }

  public static QueryFilter not(DataValue v) {
    DataValueList args = new DataValueList().addThis(v);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.NOT), args));
  }

  /**
   * notEqual constructs an inequality comparison filter for the given operands.
   * Either operand may be null.
   */
  public static QueryFilter notEqual(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addNullable(left).addNullable(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.NOT_EQUAL), args));
  }

  public static QueryFilter or(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryFilter.from(new QueryOperatorCall(forCode(QueryOperatorCode.OR), args));
  }

  private static void set(QueryOperatorList myList_, QueryOperatorMap map, int code, String name, int arity, int priority)
  {
    // The same instance goes into both tables, so forName and forCode return identical objects. A
    // repeated name or code would overwrite the earlier entry.
    QueryOperator operator = newOperator(code, arity, priority, name);
    map.set(name, operator);
    myList_.set(code, operator);
  }

  public static QueryValue subtract(DataValue left, DataValue right) {
    DataValueList args = new DataValueList().addThis(left).addThis(right);
    return QueryValue.wrap(new QueryOperatorCall(forCode(QueryOperatorCode.SUBTRACT), args));
  }

  @Override
  public String toString() {
    // Produces text such as operator 'eq'.
    return CharBuffer.join3("operator '", getName(), "'");
  }

  private static QueryOperator newOperator(int code, int arity, int priority, String name) {
    // Fields are set directly after default construction, and this class offers no setters, so the
    // values stay fixed once registered.
    QueryOperator result = new QueryOperator();
    result.code_ = code;
    result.arity_ = arity;
    result.priority_ = priority;
    result.name_ = name;
    return result;
  }

  static {
    // initMap fills myList and builds the name map in one pass. Both static tables must be
    // assigned before any factory or lookup can succeed.
    QueryOperatorMap map = initMap(myList);
    operatorMap = map;
    // initList hands back the same list object that initMap filled.
    QueryOperatorList list = initList(myList, map);
    operatorList = list;
  }

}
