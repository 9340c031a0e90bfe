/*
 * Serializes a JSON element tree into compact text by walking it recursively and passing output to
 * the abstract writeChar and the overridable writeVerbatim; withBuffer returns the implementation
 * that collects that output in memory. Arrays and objects are written with no whitespace, object
 * members in the order given by orderedEntries, plain strings are quoted and escaped, and other
 * leaf values are written as their own toString text. The caller reads the result through
 * toString, and length and clear let one stream be measured and reused.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.UndefinedException;

public abstract class JsonOutputStream {
  static public JsonOutputStream withBuffer() {
    return new JsonOutputStreamWithBuffer();
  }

  abstract public void clear();
  abstract public int length();

  public void writeElement(JsonElement element) {
    // A null element writes the literal null. Otherwise the branch is chosen by getType: codes 1
    // and 2 use the element's own text, 3 is a string, 4 an array and 5 an object; any other code
    // throws UndefinedException.
    if (element == null) { writeVerbatim("null"); } else
    switch(element.getType()) {
    case 2: writeVerbatim(element.toString()); break;
    case 1: writeVerbatim(element.toString()); break;
    case 3: {
      JsonString jsonString = Any_as_json_JsonString.cast(element);
      // A tick string's toString already carries its quotes and escaped slashes, so it is written
      // verbatim rather than escaped a second time.
      if (jsonString.isTick()) {
        writeVerbatim(jsonString.toString());
      } else {
        writeString(jsonString.getValue());
      }}
      break;
    case 4: {
      JsonArray array = Any_as_json_JsonArray.cast(element);
      writeChar('[');
      // The first flag puts commas only between items, so two items give [a,b] with no trailing
      // comma, and an empty array gives [].
      boolean first = true;
      int index = 0;
      int count = array.length();
      while (index < count) {
        JsonElement item = array.get(index);
        if (first) {
          first = false;
        } else {
          writeChar(',');
        }
        writeElement(item);
        index += 1;
      }
      writeChar(']');
      }
      break;
    case 5: {
      JsonObject object = Any_as_json_JsonObject.cast(element);
      writeChar('{');
      boolean first = true;
      // Reading orderedEntries rather than a sorted view keeps the members of a JsonOrderedObject
      // in insertion order.
      JsonObject.EntryList list = object.orderedEntries();
      int count = list.length();
      int index = 0;
      while (index < count) {
        JsonObject.Entry entry = list.get(index);
        String key = entry.getKey();
        JsonElement value = entry.getValue();
        if (first) {
          first = false;
        } else {
          writeChar(',');
        }
        // Keys go through writeString, so quotes and backslashes in keys are escaped just like
        // values.
        writeString(key);
        writeChar(':');
        writeElement(value);
        index += 1;
      }
      writeChar('}');
      }
      break;
    default: throw new UndefinedException();
    }
  }

  private void writeEscaped(String str) {
    int index = 0;
    int count = str.length();
    while (index < count) {
      char ch = str.charAt(index);
      if (ch == '"') {
        writeChar('\\');
        writeChar('"');
      } else
      if (ch == '\\') {
        writeChar('\\');
        writeChar('\\');
      } else
      if (ch < ' ' || ch >= 127 && ch <= 159) {
        switch(ch) {
        case '\n':
          writeChar('\\');
          writeChar('n');
          break;
        case '\r':
          writeChar('\\');
          writeChar('r');
          break;
        case '\f':
          writeChar('\\');
          writeChar('f');
          break;
        case '\b':
          writeChar('\\');
          writeChar('b');
          break;
        case '\t':
          writeChar('\\');
          writeChar('t');
          break;
        default:
          writeChar('\\');
          writeChar('u');
          writeHex4(ch);
          break;
        }
      } else {
        writeChar(ch);
      }
      index += 1;
    }
  }

  /**
   * Splits the value into four base-16 digits, least significant first, then writes them most
   * significant first. For 31: r0=15, r1=1, r2=0, r3=0, giving 0, 0, 1, then the digit for 15. Any
   * char value fits, because a char never exceeds four hex digits.
   */
  private void writeHex4(int ch) {
    int r0 = ch % 16;
    ch = ch / 16;
    int r1 = ch % 16;
    ch = ch / 16;
    int r2 = ch % 16;
    ch = ch / 16;
    int r3 = ch % 16;
    writeChar(Base16Binary.getIntAsChar(r3));
    writeChar(Base16Binary.getIntAsChar(r2));
    writeChar(Base16Binary.getIntAsChar(r1));
    writeChar(Base16Binary.getIntAsChar(r0));
  }

  public void writeString(String str) {
    writeChar('"');
    writeEscaped(str);
    writeChar('"');
  }

  /**
   * No escaping happens here, so the caller must pass text that is already valid JSON.
   */
  public void writeVerbatim(String verbatim) {
    int charIndex = 0;
    int charCount = verbatim.length();
    while (charIndex < charCount) {
      writeChar(verbatim.charAt(charIndex));
      charIndex += 1;
    }
  }

  abstract public void writeChar(char ch);
  abstract public String toString();

}
