// Stand-in for the SAP mobile SDK's ClientPolicies (not served by any registry): the client policies
// the server gives an application, by kind.
package com.sap.cloud.mobile.foundation.settings.policies

import kotlinx.serialization.Serializable

@Serializable
data class ClientPolicies(
    val passcodePolicy: PasscodePolicy? = null,
    val logPolicy: LogPolicy? = null,
    val usagePolicy: UsagePolicy? = null,
    val securityPolicy: SecurityPolicy? = null,
    val playIntegrityPolicy: PlayIntegrityPolicy? = null,
    val blockWipingPolicy: BlockWipingPolicy? = null
)
