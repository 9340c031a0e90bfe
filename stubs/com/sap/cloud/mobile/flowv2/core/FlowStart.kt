// Stand-in for the SDK's flowv2 start helpers that Flow and OnboardingFlow call (not in the tree, not
// served): launching FlowActivity, and the work before the onboarding steps are chosen.
package com.sap.cloud.mobile.flowv2.core

import android.app.Activity
import android.content.Intent

/** Starts FlowActivity, which runs the flow registered in FlowContextRegistry. */
internal fun startFlow(
    flowContext: FlowContext,
    intent: Intent,
    activity: Activity,
    callback: ((flowRequestCode: Short, resultCode: Int?, data: Intent?) -> Unit)?
) {
    FlowContextRegistry.context = activity.applicationContext
    activity.startActivity(intent)
}

/** Opens the device user database before the onboarding steps are chosen (called off the main thread). */
internal fun beforeStartAction() {
    FlowContextRegistry.deviceUserManager.openStore()
}
