/*
 * Pairs a property path with the aggregation method applied to it, forming one from clause of an
 * aggregate expression. Instances come only from create(), since the constructor is private.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

// One of the entries in an AggregateFromList:
// a "from" clause of an $apply:aggregate expression

public class AggregateFrom {
  private PropertyPath propertyPath_;
  private AggregateMethod method_;

  public static AggregateFrom create(PropertyPath propertyPath, AggregateMethod method) {
    return _new1(propertyPath, method);
  }

  public final AggregateMethod getMethod() {
    return method_;
  }

  /**
   * The path is required: CheckProperty.isDefined checks the stored value before it is returned.
   */
  public final PropertyPath getPropertyPath() {
    return (PropertyPath) CheckProperty.isDefined(this, "propertyPath", propertyPath_);
  }

  private AggregateFrom() {
  }

  private static AggregateFrom _new1(PropertyPath propertyPath, AggregateMethod method) {
    AggregateFrom _result = new AggregateFrom();
    _result.propertyPath_ = propertyPath;
    _result.method_ = method;
    return _result;
  }

}
