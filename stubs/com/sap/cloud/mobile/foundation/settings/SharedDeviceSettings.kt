// Stand-in for the SAP mobile SDK's SharedDeviceSettings (not served by any registry): the shared
// device settings the server returns.
package com.sap.cloud.mobile.foundation.settings

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable

@Serializable
data class SharedDeviceSettings(
    val encryptionKey: String? = null
) {
    companion object {
        @JvmStatic
        fun createFromJsonString(json: String): SharedDeviceSettings =
            SDKUtils.json.decodeFromString(serializer(), json)
    }
}
