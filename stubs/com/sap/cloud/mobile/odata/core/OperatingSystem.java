// Stand-in for the SDK's core class OperatingSystem (missing from the tree): this build runs on
// Android only.
package com.sap.cloud.mobile.odata.core;

public abstract class OperatingSystem {

    public static boolean isAndroid() {
        return true;
    }

    public static boolean isWindows() {
        return false;
    }

    public static boolean is_iOS() {
        return false;
    }
}
