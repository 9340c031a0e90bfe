// Stand-in for the SDK's core class BinaryConstant (missing from the tree).
package com.sap.cloud.mobile.odata.core;

public abstract class BinaryConstant {

    public static final byte[] empty = new byte[0];
}
