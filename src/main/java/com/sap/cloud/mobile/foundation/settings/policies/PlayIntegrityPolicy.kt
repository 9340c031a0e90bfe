package com.sap.cloud.mobile.foundation.settings.policies

import android.annotation.SuppressLint
import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * This policy holds settings for checking the Play integrity of an app.
 *
 * @param enabled indicates whether app integrity check is performed. If set to false, the app integrity is not checked and no action is taken regardless the enforced setting. If not specified, it defaults to false.
 * @param enforced indicates whether app integrity violation should force app termination.
 *       If set to false, the check result is reported to backend, but the app continues to operate. If not specified, it defaults to false.
 * @param googleProjectNumber project number from Firebase Platform that is paired with your app to use Google Cloud's developer console
 */
@Serializable
data class PlayIntegrityPolicy(
    val enabled: Boolean = false,
    val enforced: Boolean = false,
    val googleProjectNumber: String? = null
): PredefinedPolicy() {
    companion object {
        @SuppressLint("UnsafeOptInUsageError")
        @JvmStatic
        fun createFromJsonString(jsonString: String): PlayIntegrityPolicy? {
            // The return type is nullable, but this line never yields null; malformed JSON makes
            // decodeFromString throw a SerializationException instead.
            return SDKUtils.getJson().decodeFromString(serializer(), jsonString)
        }
    }

    /**
     * Uses the shared SDK Json configuration, so the output follows its settings for default
     * values.
     */
    override fun toString(): String {
        return SDKUtils.getJson().encodeToString(serializer(), this)
    }

    override fun toStringWithDefaultValues(): String {
        // A fresh Json with encodeDefaults = true writes every field, so an all-default policy
        // gives {"enabled":false,"enforced":false,"googleProjectNumber":null} instead of whatever
        // the shared instance omits.
        val encodeDefaultValueJson = Json { encodeDefaults = true }
        return encodeDefaultValueJson.encodeToString(serializer(), this)
    }
}
