// Stand-in for the SAP mobile SDK's AttestationNonce (not served by any registry): the nonce the server
// gives for a device attestation.
package com.sap.cloud.mobile.foundation.safetynet

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable

@Serializable
data class AttestationNonce(val nonce: String) {
    companion object {
        @JvmStatic
        fun createFromJsonString(json: String): AttestationNonce = SDKUtils.json.decodeFromString(serializer(), json)
    }
}
