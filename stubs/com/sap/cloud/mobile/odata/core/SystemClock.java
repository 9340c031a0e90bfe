// Stand-in for the SDK's core class SystemClock (missing from the tree): elapsed-time clocks.
package com.sap.cloud.mobile.odata.core;

public abstract class SystemClock {

    public static long microTime() {
        return System.nanoTime() / 1000L;
    }

    public static long milliTime() {
        return System.currentTimeMillis();
    }
}
