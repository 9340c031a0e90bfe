// Stand-in for the SDK's flowv2 FlowTimeoutLockService (not in the tree, not served): locks the app when
// it has stayed in the background longer than the passcode policy's lock timeout.
package com.sap.cloud.mobile.flowv2.services

import android.os.SystemClock
import com.sap.cloud.mobile.foundation.mobileservices.TimeoutLockService

class FlowTimeoutLockService(private val lockTimeoutSeconds: Int = 300) : TimeoutLockService() {
    private var backgroundSince = 0L

    override fun onBackground() {
        if (isServiceStarted()) backgroundSince = SystemClock.elapsedRealtime()
    }

    override fun onForeground() {
        val since = backgroundSince
        backgroundSince = 0L
        if (since != 0L && isServiceStarted() &&
            SystemClock.elapsedRealtime() - since >= lockTimeoutSeconds * 1000L
        ) {
            updateLockState(true)
        }
    }
}
