/*
 * Lists the on-delete actions of an association end, each with its CSDL literal returned by
 * toString and a numeric code from 0 to 4.
 */
package com.sap.odata.offline.metadata;

public enum OnDeleteAction {
  NONE("None", 0),
  CASCADE("Cascade", 1),
  SET_NULL("SetNull", 2),
  SET_DEFAULT("SetDefault", 3),
  NOT_SPECIFIED("NotSpecified", 4);

  private String literal;
  private int code;
  
  OnDeleteAction(String literal, int code) {
    this.literal = literal;
    this.code    = code;
  }
  
  public int getCode() {
    return code;
  }
  
  /**
   * Gets the literal
   */
  @Override
  public String toString() {
      return literal;
  }
}
