package com.sap.cloud.mobile.foundation.settings.policies

import android.annotation.SuppressLint
import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * This policy holds settings for handling security related aspects of an app.
 *
 * @param jailbrokenDevices specifies the behavior of the app when it is running on a device where root access is obtained (Android) or when it is running on a jailbroken devices
 *       (iOS). Content of type [ROOT_STATUS_REPORT] is expected. If not specified, it defaults to an empty string.
 * @param clipboard specifies how the clipboard is handled in the app. Content data of type [CLIPBOARD_BLOCKED] is expected. If not specified, it defaults to an empty string.
 */

@Serializable
data class SecurityPolicy(
    val jailbrokenDevices: String = "",
    val clipboard: String = "",
): PredefinedPolicy() {
    companion object {
        /**
         * These are the expected values for the two fields; the fields stay plain strings, so
         * other values still decode unchanged.
         */
        const val ROOT_STATUS_REPORT = "report"
        const val CLIPBOARD_BLOCKED  = "blocked"

        @SuppressLint("UnsafeOptInUsageError")
        @JvmStatic
        fun createFromJsonString(jsonString: String): SecurityPolicy? {
            // Never returns null here; JSON that does not match the SecurityPolicy fields makes
            // decodeFromString throw.
            return SDKUtils.getJson().decodeFromString(serializer(), jsonString)
        }
    }

    override fun toString(): String {
        return SDKUtils.getJson().encodeToString(serializer(), this)
    }

    override fun toStringWithDefaultValues(): String {
        // With encodeDefaults = true, a default policy encodes as
        // {"jailbrokenDevices":"","clipboard":""}, keeping the empty-string fields visible.
        val encodeDefaultValueJson = Json { encodeDefaults = true }
        return encodeDefaultValueJson.encodeToString(serializer(), this)
    }

}
