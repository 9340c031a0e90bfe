package com.sap.cloud.mobile.odata.core;

// Some constants of Integer values 
public abstract class IntConstant {

  // The minimum Integer value
  public static final int MIN_VALUE = 0x80000000;

  // The maximum Integer value
  public static final int MAX_VALUE = 0x7fffffff;
}
