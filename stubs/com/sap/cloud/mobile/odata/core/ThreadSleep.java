// Stand-in for the SDK's core class ThreadSleep (missing from the tree).
package com.sap.cloud.mobile.odata.core;

public abstract class ThreadSleep {

    public static void forSeconds(int seconds) {
        try {
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
