/*
 * Formats a JSON element tree as indented, multi-line text for reading. print puts level spaces
 * before the first line, and write recurses with the level raised by four at each nesting depth,
 * so nested lines sit further right than their parent. An array whose items are all non-containers
 * stays on one line. Other arrays and non-empty objects put each member on its own line and close
 * at the parent's indent. Object members follow orderedEntries order, and leaf values use their
 * own text.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;

public abstract class JsonPretty {
  // Return true if this structure can be formatted on a single line.
  static private boolean allBasic(JsonElement element) {
    if (element instanceof JsonArray) {
      JsonArray array = (JsonArray)element;
      int count = array.length();
      int index = 0;
      while (index < count) {
        JsonElement item = array.get(index);
        if (item instanceof JsonArray || item instanceof JsonObject) {
          return false;
        }
        index += 1;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Leaf values never count as empty; only a container with no members does.
   */
  static private boolean isEmpty(JsonElement element) {
    if (element instanceof JsonArray) {
      return ((JsonArray)element).length() == 0;
    } else
    if (element instanceof JsonObject) {
      return ((JsonObject)element).size() == 0;
    } else {
      return false;
    }
  }

  static public String print(JsonElement element) {
    return print(element, 0);
  }

  static public String print(JsonElement element, int level) {
    // With level 2 the result starts with two spaces, and write(element, 2) also closes any
    // multi-line brackets two spaces in, so the block lines up.
    return CharBuffer.join2(StringFunction.repeat(" ", level), write(element, level));
  }

  static private String write(JsonElement element) {
    return write(element, 0);
  }

  static private String write(JsonElement element, int level) {
    if (element instanceof JsonArray) {
      JsonArray array = (JsonArray)element;
      CharBuffer buffer = new CharBuffer();
      // Single-line form uses ", " between items, for example [1, 2, "a"].
      if (allBasic(array)) {
        buffer.add('[');
        boolean first = true;
        int count = array.length();
        int index = 0;
        while (index < count) {
          JsonElement item = array.get(index);
          if (first) {
            first = false;
          } else {
            buffer.append(", ");
          }
          buffer.append(NullableObject.toString(item));
          index += 1;
        }
        buffer.add(']');
      } else {
        // At level 0 the indent is empty and deepIndent is four spaces: items start at column 4
        // and the closing bracket at column 0. Items are written at level+4 so that their own
        // closing brackets line up with deepIndent.
        String indent = StringFunction.repeat(" ", level);
        String deepIndent = CharBuffer.join2(indent, "    ");
        buffer.add('[');
        boolean first = true;
        int count = array.length();
        int index = 0;
        while (index < count) {
          JsonElement item = array.get(index);
          if (first) {
            first = false;
          } else {
            buffer.append(",");
          }
          buffer.append("\n");
          buffer.append(deepIndent);
          buffer.append(write(item, level + 4));
          index += 1;
        }
        buffer.append("\n");
        buffer.append(indent);
        buffer.add(']');
      }
      return buffer.toString();
    } else
    if (element instanceof JsonObject) {
      JsonObject object = (JsonObject)element;
      // An empty object returns {} directly, so no blank line appears between the braces. An empty
      // array instead passes allBasic and prints as [].
      if (object.size() == 0) {
        return "{}";
      } else {
        String indent = StringFunction.repeat(" ", level);
        String deepIndent = CharBuffer.join2(indent, "    ");
        CharBuffer buffer = new CharBuffer();
        buffer.add('{');
        boolean first = true;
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
            buffer.append(",");
          }
          buffer.add('\n');
          buffer.append(deepIndent);
          buffer.append(StringFunction.toJSON(key));
          // For readability on long and nested lines we start arrays and objects in the next line at current indent.
          if ((value instanceof JsonArray || value instanceof JsonObject) && !allBasic(value) && !isEmpty(value)) {
            buffer.append(":\n");
            buffer.append(deepIndent);
          } else {
            buffer.append(": ");
          }
          buffer.append(write(value, level + 4));
          index += 1;
        }
        buffer.append("\n");
        buffer.append(indent);
        buffer.add('}');
        return buffer.toString();
      }
    } else {
      // Strings, numbers, booleans and null are printed with NullableObject.toString, which uses
      // the element's own text.
      return NullableObject.toString(element);
    }
  }

}
