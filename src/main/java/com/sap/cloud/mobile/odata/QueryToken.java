package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.StringOperator;

/**
 Holds an OData query expression token.
 */
class QueryToken {
   /**
    * Type codes are not ordered by declaration; a new token sets its type to 0, which matches none
    * of them until setType is called.
    */
   public final static int TYPE_GUID = 7;
   public final static int TYPE_JSON = 8;
   public final static int TYPE_NAME = 1;
   public final static int TYPE_NUMBER = 2;
   public final static int TYPE_PATH = 3;
   public final static int TYPE_SPACE = 6;
   public final static int TYPE_STRING = 4;
   public final static int TYPE_SYMBOL = 5;

   /**
    * Gets this token's text.
    * @return The text.
    */
   public final String getText() {
      return text;
   }

   /**
    * Gets this token's type.
    * @return The type.
    */
   public final int getType() {
      return type;
   }

   /**
    * Tests whether this is a name token with specified value.
    * @param value The value.
    */
   public boolean hasName(String value) {
      return (getType() == TYPE_NAME) && StringOperator.equal(getText(), value);
   }

   /**
    * Tests whether this is a symbol token with the specified symbol.
    * @param symbol The symbol to test.
    */
   public boolean hasSymbol(char symbol) {
      String text = getText();
      // Only a one-character symbol token matches; a longer symbol text never equals a single
      // char.
      return (getType() == TYPE_SYMBOL) && (text.length() == 1) && (text.charAt(0) == symbol);
   }

   /**
    * Tests whether this is a Boolean literal token.
    * @return True if this is a Boolean literal token.
    */
   public boolean isBoolean() {
      return isTrue() || isFalse();
   }

   /**
    * Tests whether this is an boolean false literal token.
    * @return True if this is boolean false literal token.
    */
   public boolean isFalse() {
      // Booleans and null are name tokens with that text, not separate token types, so the
      // comparison is case-sensitive.
      return hasName("false");
   }

   /**
    * Tests whether this is a GUID literal token.
    * @return True if this is a GUID literal token.
    */
   public boolean isGuid() {
      return getType() == TYPE_GUID;
   }

   /**
    * Tests whether this is a JSON token.
    * @return True if this is a JSON token.
    */
   public boolean isJson() {
      return getType() == TYPE_JSON;
   }

   /**
    * Tests whether this is a name token.
    * @return True if this is a name token.
    */
   public boolean isName() {
      return getType() == TYPE_NAME;
   }

   /**
    * Tests whether this is the the null literal.
    * @return True if this is the null literal.
    */
   public boolean isNull() {
      return hasName("null");
   }

   /**
    * Tests whether this is a number literal token.
    * @return True if this is a number literal token.
    */
   public boolean isNumber() {
      return getType() == TYPE_NUMBER;
   }

   /**
    * Tests whether this is a path token.
    * @return True if this is a path token.
    */
   public boolean isPath() {
      return getType() == TYPE_PATH;
   }

   /**
    * Tests whether this is a space token.
    * @return True if this is a space token.
    */
   public boolean isSpace() {
      return getType() == TYPE_SPACE;
   }

   /**
    * Tests whether this is a String literal token.
    * @return True if this is a String literal token.
    */
   public boolean isString() {
      return getType() == TYPE_STRING;
   }

   /**
    * Tests whether this is a punctuation symbol token.
    * @return True if this is a punctuation symbol token.
    */
   public boolean isSymbol() {
      return getType() == TYPE_SYMBOL;
   }

   /**
    * Tests whether this is the boolean true literal.
    * @return True if this is the boolean true literal.
    */
   public boolean isTrue() {
      return hasName("true");
   }

   /**
    * Sets this token's text.
    * @param value The value to set.
    */
   public final void setText(String value) {
      text = value;
   }

   /**
    * Sets this token's type.
    * @param value The value to set.
    */
   public final void setType(int value) {
      type = value;
   }

   @Override
   public String toString() {
      if(isString()) {
         // String tokens are reformatted as OData literals, which restores the quoting and
         // escaping that the raw text lacks; other tokens return their text unchanged.
         return QueryFormatter.formatDataValue(StringValue.of(getText()), TO_STRING_CONTEXT);
      }

      return getText();
   }

   private String text = "";
   private int type = 0;

   private static DataContext TO_STRING_CONTEXT = DataContext.forConversionToString();
}
