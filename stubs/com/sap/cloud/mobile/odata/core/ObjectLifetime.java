// Stand-in for the SDK's core class ObjectLifetime (missing from the tree): marks shared objects
// as never freed; the Java garbage collector needs nothing for that.
package com.sap.cloud.mobile.odata.core;

public abstract class ObjectLifetime {

    public static <T> T immortalize(T value) {
        return value;
    }
}
