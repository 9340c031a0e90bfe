// Stand-in for the SDK's core class ClassName (missing from the tree): class names of objects for
// messages.
package com.sap.cloud.mobile.odata.core;

public abstract class ClassName {

    public static String of(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }

    public static String unqualified(Object value) {
        return unqualified(of(value));
    }

    public static String unqualified(String name) {
        int dot = IntMath.max(name.lastIndexOf('.'), name.lastIndexOf('$'));
        return name.substring(dot + 1);
    }
}
