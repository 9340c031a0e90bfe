package com.sap.cloud.mobile.odata.core;

/** Defines an equality operation between two objects. */
public abstract class Equality {
    public abstract boolean equal(Object lhs, Object rhs);

    /**
     * A shared instance; its behaviour is defined in UndefinedEquality.
     */
    public static final Equality undefined = new UndefinedEquality();
}
