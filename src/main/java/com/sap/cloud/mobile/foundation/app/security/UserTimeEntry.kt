package com.sap.cloud.mobile.foundation.app.security

import com.sap.cloud.mobile.foundation.settings.policies.BlockWipingPolicy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * UserTimeEntry captures information about a user for block/wiping management.
 * Application captures user name, entry, time, and corresponding policy.
 */
@Serializable
data class UserTimeEntry (
        val userId: String,
        val time: Long = System.currentTimeMillis(),
        val current: Boolean = false,
        val policy: BlockWipingPolicy? = null
) {
    // convert UserTimeEntry to String format using kotlinx.serialization
    override fun toString() = Json.Default.encodeToString(serializer(), this)

    /**
     * toString and createFromJson round-trip through the same serializer, so an entry survives
     * being stored as text; a string that is not valid JSON for this class makes decoding throw.
     */
    companion object {
        // create UserTimeEntry from String object.
        fun createFromJson(str: String): UserTimeEntry = Json.Default.decodeFromString(serializer(), str)
    }
}
