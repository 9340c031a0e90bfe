package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * This class represents the structure of a usage policy: data collection, the upload interval in days and crash log
 * upload.
 */
@Serializable
data class UsagePolicy (
    val dataCollectionEnabled: Boolean = false,
    val uploadDataAfterDays: Int = 0,
    val crashLogUploadEnabled: Boolean = false
) : PredefinedPolicy() {

    /**
     * Provides a JSON-formatted String representation of this policy.
     */
    override fun toString(): String {
        return SDKUtils.getJson().encodeToString(this)
    }

    /**
     * Provides a similar JSON-formatted String representation as [toString], but values that have defaults will be
     * serialized, as defined by the serialization logic.
     */
    override fun toStringWithDefaultValues(): String = Json {
        // A new Json instance with default settings plus encodeDefaults, so fields equal to their
        // defaults (false, 0) still appear: UsagePolicy() gives all three keys.
        encodeDefaults = true
    }.encodeToString(this)

    companion object {
        /**
         * Creates and returns a [UsagePolicy] object that has been populated from the properties encoded in the given
         * JSON string.
         */
        @JvmStatic
        fun createFromJsonString(jsonString: String): UsagePolicy {
            // Keys missing from the input take the constructor defaults; malformed JSON throws
            // instead of returning a policy.
            return SDKUtils.getJson().decodeFromString(jsonString)
        }
    }
}
