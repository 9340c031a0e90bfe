// Stand-in for the SAP mobile SDK's AttestationResult (not served by any registry): the server's answer to
// a device attestation, with the token to send on later requests.
package com.sap.cloud.mobile.foundation.safetynet

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable

@Serializable
data class AttestationResult(val token: String? = null) {
    companion object {
        @JvmStatic
        fun createFromJsonString(json: String): AttestationResult = SDKUtils.json.decodeFromString(serializer(), json)
    }
}
