// Stand-in for the SDK's core class Assert (missing from the tree): internal checks that fail with
// a FatalException naming the source position given.
package com.sap.cloud.mobile.odata.core;

public abstract class Assert {

    public static RuntimeException error(String where) {
        return UsageException.withMessage(CharBuffer.join2("Assertion failed: ", where));
    }

    public static void isTrue(boolean condition, String where) {
        if (!condition) throw error(where);
    }

    public static void isFalse(boolean condition, String where) {
        if (condition) throw error(where);
    }
}
