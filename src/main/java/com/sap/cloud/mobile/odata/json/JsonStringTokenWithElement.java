/*
 * A string token that builds its JsonString once, in the constructor, and returns that same
 * instance from every toElement call instead of creating a new element each time. getElement
 * checks the stored element through CheckProperty.isDefined.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CheckProperty;

class JsonStringTokenWithElement extends JsonStringToken {
  final public JsonString getElement() { return (JsonString)CheckProperty.isDefined(this, "element", element_); }
  final public void setElement(JsonString value) { element_ = value; }

  public JsonStringTokenWithElement(String value) {
    super(value);
    setElement(JsonString.of(value));
  }

  @Override JsonElement toElement() {
    return getElement();
  }

  private JsonString element_;
}
