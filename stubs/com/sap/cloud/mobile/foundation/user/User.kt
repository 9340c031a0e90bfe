// Stand-in for the SAP mobile SDK's User (not served by any registry): the signed-in user's
// information as the server's user-info call (SCIM form) returns it.
package com.sap.cloud.mobile.foundation.user

import com.sap.cloud.mobile.foundation.common.SDKUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("id")
    val userId: String,
    val userName: String? = null,
    val name: UserName? = null,
    val emails: List<Email> = emptyList()
) {
    /** The globally unique ID of this user. */
    val id: String
        get() = userId

    @Serializable
    data class UserName(
        val givenName: String? = null,
        val familyName: String? = null
    )

    @Serializable
    data class Email(
        @SerialName("value")
        val address: String? = null
    ) {
        /** The e-mail address. */
        val value: String?
            get() = address
    }

    companion object {
        @JvmStatic
        fun createUserFromJsonString(json: String): User =
            SDKUtils.json.decodeFromString(serializer(), json)
    }
}
