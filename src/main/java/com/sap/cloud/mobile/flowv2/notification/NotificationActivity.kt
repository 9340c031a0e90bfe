/*
 * Opens the change passcode flow from a notification, taking the app's lock state into account. On
 * start, it treats a missing FlowTimeoutLockService as the app not yet running and a closed user
 * secure store as the app being locked. startChangePasscode takes the registered flow context,
 * switches it to the CHANGEPASSCODE type and optionally replaces the theme with one from the
 * intent. The activity then finishes once the flow reports back.
 */
package com.sap.cloud.mobile.flowv2.notification

import androidx.fragment.app.FragmentActivity

import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContext
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.ext.FlowOptions
import com.sap.cloud.mobile.flowv2.model.FlowType
import com.sap.cloud.mobile.flowv2.securestore.UserSecureStoreDelegate
import com.sap.cloud.mobile.flowv2.services.FlowTimeoutLockService
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer

import org.slf4j.LoggerFactory

// Starts the change passcode flow, or finishes when the app is locked.
class NotificationActivity : FragmentActivity() {
    companion object {
        private val logger = LoggerFactory.getLogger(NotificationActivity::class.java)
    }

    /**
     * onStart runs each time the activity becomes visible, so this check is repeated on every
     * return to the foreground.
     */
    override fun onStart() {
        super.onStart()
        val flowTimeoutLockService = SDKInitializer.getService(FlowTimeoutLockService::class)
        if (flowTimeoutLockService != null) {
            val secureStore = UserSecureStoreDelegate.getInstance()
            if (secureStore.isUserStoreOpen()) { // app started and not locked
                logger.debug("start change passcode flow when app started and not locked")
                startChangePasscode()
            } else { // app locked, the restore flow changes the passcode
                logger.debug("app started and locked, finish this and restore flow will change passcode")
                finish()
            }
        } else {  // app not started, directly start change passcode flow
            logger.debug("app not started, start change passcode flow.")
            startChangePasscode()
        }
    }

    private fun startChangePasscode() {
        // A value of -1 marks the extra as absent. In that case the registered flow options are
        // used unchanged.
        val theme = intent.getIntExtra("key.client.app.theme", -1)
        val flowContext = FlowContextRegistry.getFlowContext()
        val flowOptions = flowContext.flowOptions
        val realFlowOptions = if (theme != -1) {
            // The options are rebuilt from the existing ones, with only the application theme
            // replaced.
            FlowOptions.Builder(flowOptions).setApplicationTheme(theme).build()
        } else {
            flowOptions
        }
        val context: FlowContext = flowContext.copy(flowType = FlowType.CHANGEPASSCODE, flowOptions = realFlowOptions)
        // The flow's three result arguments are ignored, and the activity finishes whatever the
        // outcome.
        Flow.start(this, context) { _, _, _ ->
            finish()
        }
    }
}
