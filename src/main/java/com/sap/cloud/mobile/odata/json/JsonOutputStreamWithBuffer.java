/*
 * Collects everything a JsonOutputStream writes in one CharBuffer. length is the number of
 * characters held since the last clear, and toString returns them as a string.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CharBuffer;

class JsonOutputStreamWithBuffer extends JsonOutputStream {
  private CharBuffer buffer = new CharBuffer();

  JsonOutputStreamWithBuffer() {
    super();
  }

  @Override public void clear() {
    buffer.clear();
  }

  @Override public int length() {
    return buffer.getLength();
  }

  @Override public String toString() {
    return buffer.toString();
  }

  @Override public void writeChar(char ch) {
    buffer.add(ch);
  }

  /**
   * Adds characters straight to the buffer instead of making one writeChar call per character; the
   * output is the same as the inherited version.
   */
  @Override public void writeVerbatim(String verbatim) {
    CharBuffer b = buffer;
    int charCount = verbatim.length();
    int charIndex = 0;
    while (charIndex < charCount) {
      b.add(verbatim.charAt(charIndex));
      charIndex += 1;
    }
  }

}
