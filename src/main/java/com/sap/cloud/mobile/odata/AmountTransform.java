/*
 * Base for transforms that carry a name, an amount and a comparison value, all set by the
 * package-private constructor. Public getters read through package-private accessors. The amount
 * and the comparison value are required and checked by CheckProperty.isDefined, while the name
 * defaults to an empty string.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

// A transform with a name, an amount and a comparison value.

public abstract class AmountTransform extends TransformValue {

  private DataValue _amount_;
  private DataValue _compareValue_;
  private String _name_ = "";
  public DataValue getAmount() { return get_amount(); }

  public String getName() { return get_name(); }

  /**
   * Returns the comparison value, not the amount.
   */
  public DataValue getValue() { return get_compareValue(); }
  final DataValue get_amount() {
    return (DataValue) CheckProperty.isDefined(this, "_amount", _amount_);
  }

  final DataValue get_compareValue() {
    return (DataValue) CheckProperty.isDefined(this, "_compareValue", _compareValue_);
  }

  final String get_name() {
    return _name_;
  }

  final void set_amount(DataValue value) {
    _amount_ = value;
  }

  final void set_compareValue(DataValue value) {
    _compareValue_ = value;
  }

  final void set_name(String value) {
    _name_ = value;
  }
  AmountTransform(String name, DataValue amount, DataValue compareValue) {
    set_name(name);
    set_amount(amount);
    set_compareValue(compareValue);
  }

}
