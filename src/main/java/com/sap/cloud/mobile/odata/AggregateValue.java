/*
 * Wraps an AggregateExpressionList as a transform value. count and create each build a fresh list
 * holding one expression and pass it to createWithExpressionList. Because the constructor is
 * private, that method is the only way to obtain an instance.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

// An aggregate transformation holding a list of aggregate expressions

public class AggregateValue extends TransformValue {
  private AggregateExpressionList aggregateExpressionList_;

  public static AggregateValue count(String alias) {
    AggregateExpressionList list = new AggregateExpressionList();
    list.add(AggregateExpression.count(alias));
    return createWithExpressionList(list);
  }

  public static AggregateValue create(DataValue value, AggregateMethod method, String alias) {
    AggregateExpressionList list = new AggregateExpressionList();
    list.add(AggregateExpression.create(value, method, alias));
    return createWithExpressionList(list);
  }

  /**
   * Stores the given list itself rather than a copy, so later changes to it are seen by this
   * value.
   */
  public static AggregateValue createWithExpressionList(AggregateExpressionList aggregateExpressionList) {
    return _new1(aggregateExpressionList);
  }

  public final AggregateExpressionList getAggregateExpressionList() {
    // The list is required: CheckProperty.isDefined checks the stored list before returning it.
    // This matters when createWithExpressionList was given null.
    return (AggregateExpressionList) CheckProperty.isDefined(this, "aggregateExpressionList", aggregateExpressionList_);
  }

  private AggregateValue() {
  }

  private static AggregateValue _new1(AggregateExpressionList aggregateExpressionList) {
    AggregateValue _result = new AggregateValue();
    _result.aggregateExpressionList_ = aggregateExpressionList;
    return _result;
  }

}
