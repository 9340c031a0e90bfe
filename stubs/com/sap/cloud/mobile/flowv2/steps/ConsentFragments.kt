// Stand-ins for the SDK's flowv2 consent steps (not in the tree, not served): the user allows or denies
// usage collection and crash reports; the answer is kept in the user store and given to the service.
package com.sap.cloud.mobile.flowv2.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.core.FlowStepFragment
import com.sap.cloud.mobile.foundation.crash.CrashService
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.usage.UsageService

abstract class ConsentStepFragment : FlowStepFragment() {
    protected abstract val stepId: Int
    protected abstract val title: Int
    protected abstract val message: Int

    protected abstract fun consent(consented: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StepView(requireContext(), getString(title), getString(message)).apply {
            addButton(getString(R.string.consent_allow)) { answer(true) }
            addButton(getString(R.string.consent_deny)) { answer(false) }
        }

    private fun answer(consented: Boolean) {
        consent(consented)
        stepDone(stepId, true)
    }
}

class UsageConsentFragment : ConsentStepFragment() {
    override val stepId = R.id.stepUsageConsent
    override val title = R.string.consent_usage_title
    override val message = R.string.consent_usage_message

    override fun consent(consented: Boolean) {
        FlowContextRegistry.userStoreManager.putData("key.consent.usage", consented)
        SDKInitializer.getService(UsageService::class)?.setUserConsented(consented)
    }
}

class CrashReportConsentFragment : ConsentStepFragment() {
    override val stepId = R.id.stepCrashReportConsent
    override val title = R.string.consent_crash_title
    override val message = R.string.consent_crash_message

    override fun consent(consented: Boolean) {
        FlowContextRegistry.userStoreManager.putData("key.consent.crash", consented)
        SDKInitializer.getService(CrashService::class)?.consented = consented
    }
}
