// Stand-in for the SDK's core class CurrentThread (missing from the tree).
package com.sap.cloud.mobile.odata.core;

import android.os.Looper;

public abstract class CurrentThread {

    public static String getName() {
        return Thread.currentThread().getName();
    }

    public static boolean isMain() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }
}
