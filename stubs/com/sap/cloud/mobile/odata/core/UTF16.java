// Stand-in for the SDK's core class UTF16 (missing from the tree).
package com.sap.cloud.mobile.odata.core;

public abstract class UTF16 {

    public static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }
}
