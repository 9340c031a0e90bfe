/*
 * Runs RecebimentoPneusActivity.onApplicationReset on the main thread when the flow reports an
 * application reset.
 */
package com.calvotra.ui

import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LogoutFlowStateListener(private val activity: RecebimentoPneusActivity) : FlowStateListener() {
    override fun onApplicationReset() {
        MainScope().launch {
            activity.onApplicationReset(activity.getApplication())
        }
    }
}
