// Stand-in for the SAP mobile SDK's SDKProcessLifecycleObserver (not served by any registry): tells
// ApplicationStates when the application comes to the foreground or goes to the background.
package com.sap.cloud.mobile.foundation.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates

class SDKProcessLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        ApplicationStates.setOnFront(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        ApplicationStates.setOnFront(false)
    }
}
