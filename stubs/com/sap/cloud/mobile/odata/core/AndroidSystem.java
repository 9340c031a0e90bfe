// Stand-in for the SDK's core class AndroidSystem (missing from the tree): holds the application
// Context that the app hands over at start.
package com.sap.cloud.mobile.odata.core;

import android.content.Context;

public abstract class AndroidSystem {

    private static volatile Context context_;

    public static void setContext(Context context) {
        context_ = context;
    }

    public static Context getRequiredContext() {
        Context context = context_;
        if (context == null) throw UsageException.withMessage("AndroidSystem.setContext has not been called.");
        return context;
    }
}
