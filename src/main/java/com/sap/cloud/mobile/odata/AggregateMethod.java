/*
 * Names an aggregation method by the string used for it. Shared constants cover sum, average, min,
 * max and countdistinct, and custom() accepts any other name. Because the constructor is private,
 * instances come only from these.
 */
package com.sap.cloud.mobile.odata;

// An aggregation method such as sum, min or max.

public class AggregateMethod {
  private String name_ = "";

  public static AggregateMethod custom(String name) {
    return _new1(name);
  }

  public static final AggregateMethod sum = _new1("sum");
  public static final AggregateMethod average = _new1("average");
  /**
   * Note the short wire names: minimum is "min" and maximum is "max".
   */
  public static final AggregateMethod minimum = _new1("min");
  public static final AggregateMethod maximum = _new1("max");
  public static final AggregateMethod countDistinct = _new1("countdistinct");

  public final String getName() {
    return name_;
  }

  private AggregateMethod() {
  }

  private static AggregateMethod _new1(String name) {
    AggregateMethod _result = new AggregateMethod();
    _result.name_ = name;
    return _result;
  }

}
