// Stand-in for the SAP mobile SDK's ThreadSafety (not served by any registry): checks that blocking sign-in
// work does not run on the main thread.
package com.sap.cloud.mobile.foundation.authentication;

import android.os.Looper;

public final class ThreadSafety {
    private ThreadSafety() {
    }

    public static void checkWorker() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This must not be called on the main thread.");
        }
    }
}
