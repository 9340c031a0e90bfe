package com.calvotra.ui

import com.sap.cloud.mobile.flowv2.ext.FlowStateListener

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Listener de Flow v2 para resetar aplicativo
 */
class FlowResetListener(private val activity: SelecaoVeiculoActivity) : FlowStateListener() {
    override fun onApplicationReset() {
        // Sempre executar reset na Main thread
        MainScope().launch {
            activity.onApplicationReset(activity.application)
        }
    }
}
