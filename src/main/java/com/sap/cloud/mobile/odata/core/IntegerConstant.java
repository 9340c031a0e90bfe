/*
 * Holds a shared BigInteger zero, parsed once from the string "0".
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

public abstract class IntegerConstant {

  // The default value '0'
  public static final BigInteger zero = new BigInteger("0");
}
