/*
 * Registers the flow's activity result contract with an ActivityResultRegistry once the observed
 * owner is created. It also lets callers push a result code and optional Intent into that
 * contract.
 */
package com.sap.cloud.mobile.flowv2.ext

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * For flow library internal use only
 * Helper class to inject dependencies.
 */
@Deprecated("For SAP first party internal use only")
class FlowActivityResultObserver(
    private val registry: ActivityResultRegistry,
    private val contract: FlowActivityResultContract
) : DefaultLifecycleObserver {

    companion object {
        const val KEY = "flow.activity.result.key"
        private val logger: Logger = LoggerFactory.getLogger(FlowActivityResultObserver::class.java)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registering in onCreate satisfies the registry's rule that owner-bound registration
        // happen before STARTED; the callback only logs the code.
        registry.register(KEY, owner, contract) {
            logger.debug("result: ${it.resultCode}")
        }
    }

    fun notifyActivityResult(resultCode: Int, data: Intent? = null) {
        // Hands the result straight to the contract, bypassing the registry.
        contract.notifyFlowActivityResult(ActivityResult(resultCode, data))
    }
}
