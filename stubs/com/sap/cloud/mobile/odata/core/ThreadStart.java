// Stand-in for the SDK's core class ThreadStart (missing from the tree): starts work on a new
// background thread.
package com.sap.cloud.mobile.odata.core;

public abstract class ThreadStart {

    public static void inBackground(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }
}
