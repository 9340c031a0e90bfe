// Stand-in for the SDK's flowv2 FlowStateListener (not in the tree, not served): callbacks the app
// overrides; the flows call the listener of the registered FlowContext.
package com.sap.cloud.mobile.flowv2.ext

import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry

open class FlowStateListener {
    /** Called when a reset flow has wiped the app's registration and data. */
    open fun onApplicationReset() {}

    /** Called when a flow reports a state; the result is handed back to the flow. */
    open fun onFlowStateChanged(flowState: FlowState): Boolean = true

    companion object {
        /** Reports [flowState] to the listener of the registered flow context. */
        fun onFlowStateChanged(flowState: FlowState): Boolean =
            FlowContextRegistry.flowContext.flowStateListener?.onFlowStateChanged(flowState) ?: true
    }
}
