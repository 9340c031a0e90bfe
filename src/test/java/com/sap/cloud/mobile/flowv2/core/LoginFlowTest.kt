/*
 * Runs the SAP login flow the way the app starts it, and checks the result the caller gets when
 * the user backs out. start builds a plain FragmentActivity as caller and calls Flow.start, whose
 * callback stores the result code. It then builds FlowActivity from the intent the caller started,
 * because Robolectric does not launch started activities itself. idleUntil pumps the main looper
 * until a condition holds or 20 seconds pass.
 */
package com.sap.cloud.mobile.flowv2.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.ext.FlowOptions
import com.sap.cloud.mobile.foundation.model.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// The login flow as the app starts it: Flow.start runs FlowActivity with the steps the options select,
// and the caller gets the result; here the branch where the user backs out of it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFlowTest {
    /**
     * Null until Flow.start's callback runs.
     */
    private var result: Int? = null

    /** The options MainActivity.startLoginFlow gives. */
    private fun appOptions() = FlowOptions.Builder()
        .setExcludeEulaForOnboarding(true)
        .setNeedConfirmWhenReset(false)
        .setRequireQRCodeConfirmScreen(false)
        .setApplicationTheme(com.calvotra.R.style.AppThemse)
        .setNeedConfirmForRegistrationDeletion(false)
        .setNeedConfirmForLogout(false)
        .setEnablePKCE(false)
        .setSkipRestoreFlowScreens(false)
        .setResetOnRestoreSignInScreen(false)
        .setShowForgotPassocdeOnLimitExceeded(false)
        .build()

    /** The AppConfig MainActivity.prepareAppConfig builds from a saved server link. */
    private fun appConfig() = AppConfig.createAppConfigFromJsonString(
        """
        {
          "auth": [{
            "type": "oauth2",
            "config": {
              "oauth2.clients": [
                { "clientID": "client", "redirectURL": "http://127.0.0.1:8080", "grantType": "authorization_code" }
              ],
              "oauth2.tokenEndpoint": "http://127.0.0.1:8080/oauth2/api/v1/token",
              "oauth2.authorizationEndpoint": "http://127.0.0.1:8080/oauth2/api/v1/authorize"
            },
            "requireOtp": false
          }],
          "ServiceUrl" : "http://127.0.0.1:8080/",
          "appID": "app",
          "multiUser": true
        }
        """.trimIndent()
    )

    private fun idleUntil(condition: () -> Boolean) {
        // Each round runs the main looper before checking. Failing the check throws
        // IllegalStateException with the message.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "flow did not get there" }
            // Sleeping gives the flow's background threads time between rounds.
            Thread.sleep(10)
        }
    }

    private fun start(flowContext: FlowContext): ActivityController<FlowActivity> {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Flow.start(caller, flowContext) { _, resultCode, _ -> result = resultCode }
        idleUntil { shadowOf(caller).peekNextStartedActivity() != null }
        // The started intent carries the flow context, so FlowActivity is built from it rather
        // than from a new intent.
        return Robolectric.buildActivity(FlowActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
    }

    private fun onboarding() =
        start(FlowContext(flowOptions = appOptions(), appConfig = appConfig(), multipleUserMode = true, flowRequestCode = 0))

    @Test
    fun cancelledOnboardingEndsWithResultCanceled() {
        val activity = onboarding().get()
        // Waiting for the passcode field means the onboarding has reached a step the user can
        // cancel.
        idleUntil { activity.findViewById<EditText>(R.id.passcode_field) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { result != null }
        assertEquals(Activity.RESULT_CANCELED, result)
    }
}
