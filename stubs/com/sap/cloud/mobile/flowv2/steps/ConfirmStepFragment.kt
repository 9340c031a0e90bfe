// Stand-in for the SDK's flowv2 confirmation step (not in the tree, not served): asks the user to confirm
// a reset, a registration deletion or a logout; declining ends the flow as cancelled.
package com.sap.cloud.mobile.flowv2.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.core.FlowStepFragment

class ConfirmStepFragment : FlowStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val message = when (runningFlowName) {
            "RESET" -> R.string.confirm_reset_message
            "DEL_REGISTRATION" -> R.string.confirm_delete_registration_message
            else -> R.string.confirm_logout_message
        }
        return StepView(requireContext(), getString(R.string.confirm_title), getString(message)).apply {
            addButton(getString(R.string.confirm_yes)) { stepDone(R.id.stepConfirm, true) }
            addButton(getString(R.string.confirm_no)) { rejectHandler().invoke() }
        }
    }
}
