// Stand-in for the SDK's flowv2 notifyClientPolicyToServices (not in the tree, not served): hands the
// client policies retrieved from the server to the started services.
package com.sap.cloud.mobile.flowv2.ext

import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies

fun notifyClientPolicyToServices(clientPolicies: ClientPolicies) {
    ApplicationStates.onClientPolicyRetrieved(clientPolicies)
}
