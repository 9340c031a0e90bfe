// Stand-in for the SDK's flowv2 FlowContext (not in the tree, not served): what Flow.start needs to run a
// flow; callers change it through copy with named arguments.
package com.sap.cloud.mobile.flowv2.core

import com.sap.cloud.mobile.fiori.onboarding.ext.ScreenSettings
import com.sap.cloud.mobile.flowv2.ext.FlowActionHandler
import com.sap.cloud.mobile.flowv2.ext.FlowActivityResultContract
import com.sap.cloud.mobile.flowv2.ext.FlowOptions
import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import com.sap.cloud.mobile.flowv2.model.FlowType
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.user.DeviceUser

data class FlowContext(
    val appConfig: AppConfig? = null,
    val flowOptions: FlowOptions = FlowOptions(),
    val flowStateListener: FlowStateListener? = null,
    val flowType: FlowType = FlowType.ONBOARDING,
    val flowRequestCode: Short = 0,
    val flowActionHandler: FlowActionHandler = FlowActionHandler(),
    val screenSettings: List<ScreenSettings> = emptyList(),
    val currentUser: DeviceUser? = null,
    val forgotPasscodeUserId: String? = null,
    val multipleUserMode: Boolean = false,
    val flowActivityResultContract: FlowActivityResultContract? = null
)
