// Stand-in for the SDK's flowv2 FlowStepFragment (not in the tree, not served): the base of the fragments
// a flow shows as its steps inside FlowActivity.
package com.sap.cloud.mobile.flowv2.core

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sap.cloud.mobile.fiori.onboarding.ext.ConfirmationScreenSettings
import com.sap.cloud.mobile.foundation.model.AppConfig

abstract class FlowStepFragment : Fragment() {
    /** The binding of the step's layout, set in onCreateView. */
    protected var _binding: ViewBinding? = null

    protected val flowViewModel: FlowViewModel
        get() = ViewModelProvider(requireActivity())[FlowViewModel::class.java]

    /** The name of the running flow (its FlowType's name). */
    protected val runningFlowName: String?
        get() = flowViewModel.businessData.getBusinessData("key.running.flow.name") as String?

    protected val appConfig: AppConfig?
        get() = flowViewModel.businessData.getBusinessData<AppConfig>("key.application.config")

    /** The OAuth client the sign-in used, when the flow knows it. */
    protected val clientId: String?
        get() = flowViewModel.businessData.getBusinessData("key.oauth.client.id") as String?

    /** An inflater themed with the flow's application theme. */
    protected fun cloneLayoutInflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), FlowContextRegistry.flowContext.flowOptions.getApplicationTheme())
        )

    /** Ends this step and lets the flow go on with the next one. */
    protected fun stepDone(stepId: Int, popCurrent: Boolean = true) {
        (requireActivity() as FlowActivity).onStepDone(stepId)
    }

    /** A handler that ends the whole flow as cancelled. */
    protected fun rejectHandler(): () -> Unit = {
        (requireActivity() as FlowActivity).cancelFlow()
    }

    /** Whether confirmation settings apply to this step: any given ones do. */
    protected open fun cssFilter(settings: ConfirmationScreenSettings): Boolean = true

    /** Puts the offline store key kept in the user store into the business data. */
    protected fun retrievesOfflineKeyBlock() {
        FlowContextRegistry.userStoreManager.getData(KEY_OFFLINE_KEY)?.let {
            flowViewModel.businessData.setBusinessData(KEY_OFFLINE_KEY, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val KEY_OFFLINE_KEY = "key.offline.encryption.key"
    }
}
