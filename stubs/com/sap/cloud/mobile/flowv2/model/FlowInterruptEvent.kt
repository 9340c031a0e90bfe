// Stand-in for the SDK's flowv2 FlowInterruptEvent (not in the tree, not served): messages a flow raises
// while it runs; the running FlowActivity shows them.
package com.sap.cloud.mobile.flowv2.model

import com.sap.cloud.mobile.flowv2.core.BusinessDataMap
import com.sap.cloud.mobile.flowv2.ext.InfoMessageOption

sealed class FlowInterruptEvent {
    class Error(val message: String) : FlowInterruptEvent()

    class Info(val message: String, val option: InfoMessageOption = InfoMessageOption.TOAST, val title: String? = null) :
        FlowInterruptEvent()

    class Warning(
        val message: String,
        val title: String? = null,
        val positiveText: String,
        val negativeText: String,
        val positiveEventHandler: () -> Unit,
        val negativeEventHandler: () -> Unit
    ) : FlowInterruptEvent()

    companion object {
        /** Hands the event to whoever shows the flow that owns [businessData]. */
        fun notifyInterruptEvent(businessData: BusinessDataMap, event: FlowInterruptEvent) {
            businessData.interruptHandler?.invoke(event)
        }
    }
}
