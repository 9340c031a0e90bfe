package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable

/**
 * Settings for controlling network policy
 * This value is encoded into and decoded from a JSON formatted string with the following format
 * {"wifi":false,"roaming":false,"mobileNetwork":false}
 *
 * @property wifi Whether wifi network is enabled or not. false by default
 * @property roaming Whether roaming is enabled or not. false by default
 * @property mobileNetwork Whether mobile network is enabled or not. false by default
 */
@Serializable
data class NetworkPolicyItem(
    val wifi: Boolean = false,
    val roaming: Boolean = false,
    val mobileNetwork: Boolean = false
) {
    companion object {
        private const val WIFI = "wifi"
        private const val ROAMING = "roaming"
        private const val MOBILE = "mobileNetwork"

        /**
         * A static function to create NetworkPolicyItem object from the given JSON formatted string
         * This value is encoded into and decoded from a JSON formatted string with the following format
         * {"wifi":false,"roaming":false,"mobileNetwork":false}
         *
         * @param jsonString JSON string for the settings.
         * @return NetworkPolicyItem object.
         */

        @Suppress("unused")
        @JvmStatic
        fun createFromJsonString(jsonString: String): NetworkPolicyItem {
            // Keys missing from the JSON fall back to the false defaults, and malformed JSON
            // throws rather than returning a default item.
            return SDKUtils.getJson().decodeFromString(serializer(), jsonString)
        }
    }

    /**
     * This replaces the data class's generated toString, so logging or string conversion yields
     * the JSON form rather than "NetworkPolicyItem(...)".
     */
    override fun toString(): String {
        // Uses the same shared Json instance as createFromJsonString, so this output can be read
        // back by it.
        return SDKUtils.getJson().encodeToString(serializer(), this)
    }
}
