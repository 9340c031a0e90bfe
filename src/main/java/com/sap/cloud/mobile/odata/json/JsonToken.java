/*
 * Base class for the tokens of the JSON tokenizer; each subclass reports one of the type codes
 * below through getType. The base toElement throws a UsageException naming the concrete class, so
 * only subclasses that override it can be turned into elements. throwExpected builds and throws
 * the parse error for an unexpected token.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UsageException;

public abstract class JsonToken {

  public static final int NULL_VALUE = 0;
  public static final int BOOLEAN_VALUE = 1;
  public static final int NUMBER_VALUE = 2;
  public static final int STRING_VALUE = 3;
  public static final int COLON_CHAR = 4;
  public static final int COMMA_CHAR = 5;
  public static final int BEGIN_ARRAY = 6;
  public static final int END_ARRAY = 7;
  public static final int BEGIN_OBJECT = 8;
  public static final int END_OBJECT = 9;
  public static final int END_STREAM = 10;
  static final int TICK_VALUE = 11;

  public abstract int getType();

  /**
   * A one-character expectation is put in single quotes and a longer one is not. For example,
   * expected ":" gives Expected ':', found followed by this token's text and a period. The method
   * always throws and never returns.
   */
  void throwExpected(String expected) {
    throw JsonException.withMessage(CharBuffer.join2(CharBuffer.join4("Expected ", expected.length() == 1 ? CharBuffer.join3("'", expected, "'") : expected, ", found ", ObjectFunction.toString(this)), "."));
  }

  JsonElement toElement() {
    throw UsageException.withMessage(CharBuffer.join2(ClassName.unqualified(this), ".toElement"));
  }

  abstract public String toString();

}
