// Stand-in for the SDK's flowv2 passcode creation step (not in the tree, not served): the user enters a
// passcode twice; it must meet the passcode policy, and it opens the user store.
package com.sap.cloud.mobile.flowv2.steps

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.core.FlowStepFragment
import com.sap.cloud.mobile.flowv2.core.SetPasscodeFlow
import com.sap.cloud.mobile.foundation.settings.policies.PasscodePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetPasscodeFragment : FlowStepFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val policy = flowViewModel.businessData.getBusinessData<PasscodePolicy>(SetPasscodeFlow.KEY_PASSCODE_POLICY)
            ?: PasscodePolicy()
        val view = StepView(
            requireContext(), getString(R.string.passcode_create_title),
            getString(R.string.passcode_create_description, policy.minLength)
        )
        val inputType = if (policy.digitOnly) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val passcode = EditText(requireContext()).apply {
            id = R.id.passcode_field
            this.inputType = inputType
            hint = getString(R.string.passcode_hint)
        }
        val confirm = EditText(requireContext()).apply {
            id = R.id.passcode_confirm_field
            this.inputType = inputType
            hint = getString(R.string.passcode_confirm_hint)
        }
        view.addView(passcode)
        view.addView(confirm)
        view.addButton(getString(R.string.passcode_done)) { button ->
            val code = passcode.text.toString().toCharArray()
            when {
                !policy.validatePasscode(code) -> view.messageView.setText(R.string.passcode_policy_error)
                !code.contentEquals(confirm.text.toString().toCharArray()) ->
                    view.messageView.setText(R.string.passcode_mismatch_error)
                else -> {
                    button.isEnabled = false
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) { FlowContextRegistry.userStoreManager.open(code) }
                        flowViewModel.businessData.setBusinessData("key.passcode.set.time", System.currentTimeMillis())
                        stepDone(R.id.stepSetPasscode, true)
                    }
                }
            }
        }.id = R.id.passcode_done_button
        return view
    }
}
