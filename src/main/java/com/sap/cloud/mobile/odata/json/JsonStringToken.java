/*
 * A tokenizer token that carries a string value. toElement wraps the value in a new JsonString,
 * and toString reuses that element's quoted form. EMPTY is built with the subclass that keeps a
 * prebuilt element, so converting it returns the same JsonString each time.
 */
package com.sap.cloud.mobile.odata.json;

public class JsonStringToken extends JsonToken {
  static final JsonStringToken EMPTY = new JsonStringTokenWithElement("");
  public String getValue() { return _value; }

  static public JsonStringToken of(String value) {
    return new JsonStringToken(value);
  }

  JsonStringToken(String value) {
    super();
    _value = value;
  }

  @Override JsonElement toElement() {
    return JsonString.of(getValue());
  }

  @Override public String toString() {
    return toElement().toString();
  }

  @Override public int getType() { return JsonToken.STRING_VALUE; }
  private String _value;
  boolean hasAnnotation() { return false; }

}
