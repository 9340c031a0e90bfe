// Stand-in for the SDK's core class AtomicInt (missing from the tree): a thread-safe int counter.
package com.sap.cloud.mobile.odata.core;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicInt {

    public final int add(int delta) {
        return _value.addAndGet(delta);
    }

    public final int get() {
        return _value.get();
    }

    private final AtomicInteger _value = new AtomicInteger();
}
