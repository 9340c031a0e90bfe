package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * API key only authentication with optional otp flag
 *
 */
@OpenForTesting
@Serializable
public class APIKeyOnlyAuth(
    @Required
    public val type: String = "apikeyonly"
): Auth() {

    /**
     * Not a constructor property, so the serializer leaves it out of the JSON and decoding always
     * leaves it false.
     */
    internal var requireOtp: Boolean = false

    override val authMethod: AuthMethod
        get() = AuthMethod.CF_API_KEY_ONLY

    /**
     * Method to represent this APIKeyOnlyAuth object as a string
     *
     * @return JSON string representation of the object
     */
    override fun toString(): String {
        // Because toString emits JSON, logging or string concatenation of this object produces the
        // serialized form.
        return SDKUtils.json.encodeToString(serializer(), this)
    }

    public companion object {
        /**
         * Kotlin helper method to create APIKeyOnlyAuth object from JSON string
         *
         * @param str the JSON string representation of an APIKeyOnlyAuth object
         * @return APIKeyOnlyAuth object
         */
        @JvmStatic
        public fun createAuthAPIKeyOnlyFromJsonString(str: String): APIKeyOnlyAuth {
            // Type is @Required, so it is always written out; decoding follows the configuration
            // of SDKUtils.json.
            return SDKUtils.json.decodeFromString(str)
        }
    }
}
