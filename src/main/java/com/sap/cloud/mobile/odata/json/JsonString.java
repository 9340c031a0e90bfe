/*
 * Holds a JSON string value. toString renders it as a quoted JSON literal through
 * StringFunction.toJSON, while getValue and unquoted return the raw text. getType 3 and isTick
 * false lead JsonOutputStream to escape the value rather than copy it verbatim.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.StringFunction;

public class JsonString extends JsonElement {
  static public final JsonString empty = newWithValue("");
  public String getValue() { return get_value(); }
  final private String get_value() { return _value_; }

  static public JsonString of(String value) {
    return newWithValue(value);
  }

  @Override public String toString() {
    return StringFunction.toJSON(getValue());
  }

  JsonString() {
    super();
  }

  private static JsonString newWithValue(String value) {
    JsonString n = new JsonString();
    n._value_ = value;
    return n;
  }

  /**
   * Plain strings return their raw text; the tick subclass overrides this to wrap the text in
   * slashes.
   */
  String unquoted() {
    return get_value();
  }
  @Override public int getType() { return 3; }
  private String _value_ = "";
  boolean isTick() { return false; }

}
