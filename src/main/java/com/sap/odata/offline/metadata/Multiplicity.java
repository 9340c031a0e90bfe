/*
 * Lists the multiplicities of an association end; toString returns the CSDL literal and getCode
 * returns a numeric code, with MANY as 0.
 */
package com.sap.odata.offline.metadata;

public enum Multiplicity {
  MANY("*", 0),
  ONE("1", 1),
  ZERO_TO_ONE("0..1", 2);
  
  private String literal;
  private int code;
  
  Multiplicity(String literal, int code) {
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
