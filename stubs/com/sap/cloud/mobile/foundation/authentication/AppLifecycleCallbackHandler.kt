// Stand-in for the SAP mobile SDK's AppLifecycleCallbackHandler (not served by any registry): keeps
// the activity in the foreground and tells ApplicationStates when an activity resumes.
package com.sap.cloud.mobile.foundation.authentication

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import java.lang.ref.WeakReference

class AppLifecycleCallbackHandler private constructor() : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<Activity>? = null

    /** The activity last resumed and not paused since, or null. */
    val activity: Activity?
        get() = current?.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        ApplicationStates.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppLifecycleCallbackHandler()

        @JvmStatic
        fun getInstance(): AppLifecycleCallbackHandler = instance
    }
}
