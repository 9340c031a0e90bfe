package com.sap.cloud.mobile.odata.core;

/**
 * {@code ThreadLocal} wraps a {@link java.lang.ThreadLocal} holding an {@code Object}.
 */
public class ThreadLocal {

    /**
     * Each thread sees its own value, which is null until that thread calls set.
     */
    private final java.lang.ThreadLocal<Object> _value = new java.lang.ThreadLocal<>();

    public Object get() {
        return _value.get();
    }

    public void set(Object object) {
        _value.set(object);
    }

}
