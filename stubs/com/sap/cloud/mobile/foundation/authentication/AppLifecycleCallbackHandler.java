// Stand-in for the SAP mobile SDK's AppLifecycleCallbackHandler (not served by any registry): follows the
// application's activities to know the one in the foreground and whether any is visible, and tells
// ApplicationStates when an activity resumes.
package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates;

import java.lang.ref.WeakReference;

public class AppLifecycleCallbackHandler implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleCallbackHandler INSTANCE = new AppLifecycleCallbackHandler();

    private WeakReference<Activity> current;
    private int started;

    private AppLifecycleCallbackHandler() {
    }

    public static AppLifecycleCallbackHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The activity last resumed and not paused since, or null.
     */
    public synchronized Activity getActivity() {
        return current == null ? null : current.get();
    }

    /**
     * Whether an activity of the application is started (visible).
     */
    public synchronized boolean isInForeground() {
        return started > 0;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        ApplicationStates.INSTANCE.onActivityResumed(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
