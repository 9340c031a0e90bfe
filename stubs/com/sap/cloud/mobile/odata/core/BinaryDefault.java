// Stand-in for the SDK's core class BinaryDefault (missing from the tree).
package com.sap.cloud.mobile.odata.core;

public abstract class BinaryDefault {

    public static byte[] emptyIfNull(byte[] value) {
        return value == null ? BinaryConstant.empty : value;
    }

    public static byte[] nullIfEmpty(byte[] value) {
        return value != null && value.length == 0 ? null : value;
    }
}
