/*
 * A JsonString variant for tick values. getValue returns the raw tick text, toString writes it
 * quoted and wrapped in escaped slashes, and unquoted wraps it in plain slashes. For the tick abc,
 * toString gives "\/abc\/" with its quotes, and unquoted gives /abc/. isTick returning true makes
 * JsonOutputStream copy toString verbatim.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CharBuffer;

class JsonTickString extends JsonString {

  // Tick strings are only created through ofTick.
  private JsonTickString() {
    super();
  }

  @Override public String getValue() {
    return _tick;
  }

  static public JsonTickString ofTick(String str) {
    return newWithTick(str);
  }

  private static JsonTickString newWithTick(String tick) {
    JsonTickString n = new JsonTickString();
    n._tick = tick;
    return n;
  }

  @Override public String toString() {
    return CharBuffer.join3("\"\\/", _tick, "\\/\"");
  }

  @Override String unquoted() {
    return CharBuffer.join3("/", getValue(), "/");
  }

  private String _tick = "";
  @Override boolean isTick() { return true; }

}
