// Stand-in for the SDK's core class UTF8Exception (missing from the tree): bytes that are not
// valid UTF-8.
package com.sap.cloud.mobile.odata.core;

public class UTF8Exception extends FatalException {

    public UTF8Exception() {
    }

    public static UTF8Exception cannotDecode() {
        UTF8Exception instance = new UTF8Exception();
        instance.setMessage("Cannot decode UTF-8 bytes.");
        return instance;
    }
}
