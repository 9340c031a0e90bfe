/*
 * Holds one entry of an aggregate transformation. It is either a count under an alias, or a value
 * combined by an aggregation method under an alias, optionally reached through a navigation path.
 * Each of the three static factories builds through the public constructor and then fills only the
 * fields it needs, leaving the rest null. The constructor always creates an empty from-list, so
 * from() can append AggregateFrom clauses to any instance and be chained.
 */
package com.sap.cloud.mobile.odata;

// One of the expressions in an AggregateExpressionList:
// an "aggregate" expression in $apply:aggregate

public class AggregateExpression {
  /**
   * Set to true only by count(), which leaves method and value null.
   */
  private boolean isCount_ = false;
  private String alias_;
  private AggregateMethod method_;
  private PropertyPath navigationPath_;
  private DataValue value_;

  public static AggregateExpression count(String alias) {
    return _new1(true, alias, null, null);
  }

  public static AggregateExpression create(DataValue value, AggregateMethod method, String alias) {
    return _new2(alias, method, value);
  }

  /**
   * Same as create(), but also records the navigation path that leads to the aggregated value.
   */
  public static AggregateExpression createWithNavigationPath(DataValue value, AggregateMethod method, String alias, PropertyPath navigationPath) {
    return _new3(navigationPath, alias, method, value);
  }

  /**
   * Owned by this expression and created once in the constructor; from() appends to it, and
   * getAggregateFromList hands out this same list.
   */
  private AggregateFromList aggregateFromList_;

  /**
   * Appends one from clause and returns this, so calls chain as expr.from(p1, m1).from(p2, m2),
   * which adds two entries in that order.
   */
  public AggregateExpression from(PropertyPath propertyPath, AggregateMethod method) {
    getAggregateFromList().add(AggregateFrom.create(propertyPath, method));
    return this;
  }

  public final AggregateFromList getAggregateFromList() {
    return aggregateFromList_;
  }

  public final String getAlias() {
    return alias_;
  }

  public final AggregateMethod getMethod() {
    return method_;
  }

  public final PropertyPath getNavigationPath() {
    return navigationPath_;
  }

  public final DataValue getValue() {
    return value_;
  }

  public final boolean isCount() {
    return isCount_;
  }

  public AggregateExpression() {
    aggregateFromList_ = new AggregateFromList();
  }

  private static AggregateExpression _new1(boolean isCount, String alias, AggregateMethod method, DataValue value) {
    AggregateExpression _result = new AggregateExpression();
    _result.isCount_ = isCount;
    _result.alias_ = alias;
    _result.method_ = method;
    _result.value_ = value;
    return _result;
  }

  private static AggregateExpression _new2(String alias, AggregateMethod method, DataValue value) {
    AggregateExpression _result = new AggregateExpression();
    _result.alias_ = alias;
    _result.method_ = method;
    _result.value_ = value;
    return _result;
  }

  private static AggregateExpression _new3(PropertyPath navigationPath, String alias, AggregateMethod method, DataValue value) {
    AggregateExpression _result = new AggregateExpression();
    _result.navigationPath_ = navigationPath;
    _result.alias_ = alias;
    _result.method_ = method;
    _result.value_ = value;
    return _result;
  }

}
