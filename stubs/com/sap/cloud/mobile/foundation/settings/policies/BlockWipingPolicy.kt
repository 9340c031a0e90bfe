// Stand-in for the SAP mobile SDK's BlockWipingPolicy (not served by any registry): after how many days
// without a connection the application is blocked, or its data wiped (0: never).
package com.sap.cloud.mobile.foundation.settings.policies

import kotlinx.serialization.Serializable

@Serializable
data class BlockWipingPolicy(
    val blockWipingEnabled: Boolean = false,
    val blockDisconnectedPeriod: Int = 0,
    val wipeDisconnectedPeriod: Int = 0
)
