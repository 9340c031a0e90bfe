// Stand-in for the SDK's core class AnyAsObject (missing from the tree): the identity cast from
// the untyped world to Object.
package com.sap.cloud.mobile.odata.core;

public abstract class AnyAsObject {

    public static Object cast(Object value) {
        return value;
    }
}
