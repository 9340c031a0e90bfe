/*
 * Passes the flow framework's application-reset event to CriarPneuActivity, calling
 * onApplicationReset with its application inside a main-scope coroutine.
 */
package com.calvotra.ui

import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class CriarPneuFlowStateListener (private val activity: CriarPneuActivity) : FlowStateListener() {
    override fun onApplicationReset() {
        MainScope().launch {
            activity.onApplicationReset(activity.application)
        }
    }
}
