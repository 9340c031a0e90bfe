// Stand-in for the SDK's core class ObjectIsAny (missing from the tree): every Object, null
// included, is an "any" value.
package com.sap.cloud.mobile.odata.core;

public abstract class ObjectIsAny {

    public static boolean check(Object value) {
        return true;
    }
}
