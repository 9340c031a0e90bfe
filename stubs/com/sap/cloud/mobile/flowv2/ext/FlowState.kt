// Stand-in for the SDK's flowv2 FlowState (not in the tree, not served): states reported to FlowStateListener.
package com.sap.cloud.mobile.flowv2.ext

import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies

sealed class FlowState {
    class ClientPolicyRetrieved(val clientPolicies: ClientPolicies) : FlowState()

    class ConsentStatus(val consents: List<Pair<ConsentType, Boolean>>) : FlowState()
}
