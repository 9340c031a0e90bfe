// Stand-in for the SDK's flowv2 FlowContextRegistry (not in the tree, not served): holds the context of
// the flow that runs (or ran last) and the user stores the flows work on.
package com.sap.cloud.mobile.flowv2.core

import android.content.Context
import com.sap.cloud.mobile.flowv2.securestore.AppStoreManager
import com.sap.cloud.mobile.flowv2.securestore.UserStoreManager
import com.sap.cloud.mobile.foundation.user.DeviceUserManager

object FlowContextRegistry {
    @get:JvmName("currentFlowContext")
    @set:JvmName("updateFlowContext")
    @Volatile
    var flowContext: FlowContext = FlowContext()

    /** The application context, kept when a flow starts. */
    @Volatile
    internal var context: Context? = null

    private fun requireContext(): Context =
        context ?: throw IllegalStateException("No flow has been started")

    @get:JvmName("currentDeviceUserManager")
    val deviceUserManager: DeviceUserManager by lazy { DeviceUserManager(requireContext()) }

    @get:JvmName("currentUserStoreManager")
    val userStoreManager: UserStoreManager by lazy { UserStoreManager(requireContext()) }

    val appStoreManager: AppStoreManager by lazy { AppStoreManager(requireContext()) }

    fun getFlowContext(): FlowContext = flowContext

    fun setFlowContext(flowContext: FlowContext) {
        this.flowContext = flowContext
    }

    fun getDeviceUserManager(): DeviceUserManager = deviceUserManager

    fun getUserStoreManager(): UserStoreManager = userStoreManager

    /** Applies a theme downloaded from the server to the flow options; none is downloaded here, so the options stay. */
    fun tryApplyTheme() {
    }
}
